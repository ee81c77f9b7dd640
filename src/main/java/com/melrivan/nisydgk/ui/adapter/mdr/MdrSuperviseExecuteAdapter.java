/*
 * Drives a RecyclerView of one multidrug-resistance supervision record in six fixed rows: a
 * patient header, a title, a nested list of control measures, a second title, the supervision note
 * and a photo grid. setMultipleResistantBean supplies the record, its item list and its
 * comma-separated photos, and until it is called the adapter reports no rows. The measure list and
 * the grid have inner BaseAdapters that read and change the outer listAmsmitem and img_uri
 * directly. getMultipleResistantBean writes the current photos back into the record, and taps on
 * the note row go out through MdrSuperviseItemClickListener.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.bean.AmsmItemBean;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.widget.SegmentView;
import com.melrivan.nisydgk.ui.widget.YSSwitchButton;
import com.melrivan.nisydgk.ui.widget.gridview.MyGridView;
import com.melrivan.nisydgk.ui.widget.gridview.UploadGoodsBean;
import com.net.framework.help.utils.MeasureUtil;
import com.net.framework.help.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 多重耐药执行与督导的列表适配器，
 * 包含头部、防控措施、标题、督查意见和图片九宫格几种条目
 */
public class MdrSuperviseExecuteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps each position to one of these constants, and onCreateViewHolder
     * inflates one layout per constant; both title positions share TYPE_TITLE and so one holder
     * class.
     */
    private static final int TYPE_HEAD = 0;//头部
    private static final int TYPE_LIST = 1;//措施
    private static final int TYPE_TITLE = 2;//标题
    private static final int TYPE_SUGGEST = 3;//建议
    private static final int TYPE_GRIDVIEW = 4;//图片九宫格
    /**
     * Replaced by the record's item list in setMultipleResistantBean, then edited in place by the
     * switches and segment controls of the nested rows.
     */
    private List<AmsmItemBean> listAmsmitem = new ArrayList<>();
    /**
     * setImgUrls leaves the add tile (isShowAdd true) as the last entry, and its delete button is
     * hidden, so within this class only photo entries are ever removed.
     */
    public List<UploadGoodsBean> img_uri = new ArrayList<>();//九宫格的数据
    public List<PhotoModel> single_photos = new ArrayList<>();
    public Context context;
    private MultipleResistantBean multipleResistantBean;
    private MdrSuperviseItemClickListener mdrSuperviseItemClickListener;

    /**
     * The context inflates every layout and must be an Activity, because the grid's add tile casts
     * it to start the photo picker.
     */
    public MdrSuperviseExecuteAdapter(Context context, MdrSuperviseItemClickListener mdrSuperviseItemClickListener) {
        this.context = context;
        this.mdrSuperviseItemClickListener = mdrSuperviseItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The measure-list holder sizes its ListView in its constructor, using the item count at
        // that moment.
        LayoutInflater mInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEAD:
                View headView = mInflater.inflate(R.layout.layout_mdr_supervise_execute_head, parent, false);
                holder = new HeadViewHolder(headView);
                break;
            case TYPE_LIST:
                View fkcsView = mInflater.inflate(R.layout.layout_mdr_supervise_execute_fkcs, parent, false);
                holder = new FKCSViewHolder(fkcsView);
                break;
            case TYPE_TITLE:
                View titleView = mInflater.inflate(R.layout.layout_common_group_item, parent, false);
                holder = new CommonTitleViewHolder(titleView);
                break;
            case TYPE_SUGGEST:
                View suggestView = mInflater.inflate(R.layout.layout_mdr_supervise_execute_suggest, parent, false);
                holder = new SuggestViewHolder(suggestView);
                break;
            case TYPE_GRIDVIEW:
                View gridView = mInflater.inflate(R.layout.layout_mdr_supervise_detail_image_gridview, parent, false);
                holder = new ImageGridViewHoder(gridView);
                break;
        }
        return holder;
    }

    /**
     * Positions 2 and 5 need no binding here, because the inner adapters of their holders draw
     * straight from listAmsmitem and img_uri. The casts rely on getItemViewType giving each
     * position the matching type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 按位置绑定：0头部，1和3标题，4督查意见
        switch (position) {
            case 0:
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;

                // A blank creator name shows the logged-in user's name from Session; otherwise
                // getAmsmStartExcuName is shown.
                if (StringUtil.isBlank(multipleResistantBean.getAmsmCreateName())) {
                    headViewHolder.tvPgName.setText(Session.getInstance().getUser().getName());
                } else {
                    headViewHolder.tvPgName.setText(multipleResistantBean.getAmsmStartExcuName());
                }
                headViewHolder.tvPgDate.setText(multipleResistantBean.getAmsmStartExcuTime());

                // Each field is a fixed label joined to the raw value with no null check, so a
                // missing value appears as the text null.
                headViewHolder.tvBlh.setText("病历号:" + multipleResistantBean.getPatientId());
                headViewHolder.tvSex.setText("性别:" + multipleResistantBean.getSex());
                headViewHolder.tvBedNo.setText("床号:" + multipleResistantBean.getBedNo());
                headViewHolder.tvAge.setText("年龄:" + multipleResistantBean.getAge() + multipleResistantBean.getAgeUnit());
                headViewHolder.tvDoctors.setText("管床医生:" + multipleResistantBean.getDoctorName());

                headViewHolder.tvBrName.setText("姓名:" + multipleResistantBean.getPatientName());
                headViewHolder.tvDept.setText("当前科室" + multipleResistantBean.getDeptNameNow());
                headViewHolder.tvSjbb.setText("送检标本:" + multipleResistantBean.getItemName());
                headViewHolder.tvJcxj.setText("送检细菌:" + multipleResistantBean.getPathoName());
                headViewHolder.tvJcrq.setText("送检日期:" + multipleResistantBean.getDt());

                break;
            case 1:
                CommonTitleViewHolder commonTitleViewHolder = (CommonTitleViewHolder) holder;
                commonTitleViewHolder.tv_groupTitle.setText("防控措施落实情况");
                break;
            case 3:
                CommonTitleViewHolder commonTitleViewHolder1 = (CommonTitleViewHolder) holder;
                commonTitleViewHolder1.tv_groupTitle.setText("请填写督查意见");
                break;
            case 4:
                SuggestViewHolder suggestViewHolder = (SuggestViewHolder) holder;
                // A blank note shows placeholder text. The click handler reads the record, not
                // this view, so the placeholder is never passed on as a note.
                if (StringUtil.isBlank(multipleResistantBean.getAmsmNote())) {
                    suggestViewHolder.tv_suggest.setText("未填写督查意见");
                } else {
                    suggestViewHolder.tv_suggest.setText(multipleResistantBean.getAmsmNote());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // No rows until a record is set, which also keeps onBindViewHolder from reading a null
        // record; after that the count stays at six, whatever the record holds.
        if (multipleResistantBean == null) return 0;
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_HEAD;
        switch (position) {
            case 0:
                type = TYPE_HEAD;
                break;
            case 1:
                type = TYPE_TITLE;
                break;
            case 2:
                type = TYPE_LIST;
                break;
            case 3:
                type = TYPE_TITLE;
                break;
            case 4:
                type = TYPE_SUGGEST;
                break;
            case 5:
                type = TYPE_GRIDVIEW;
                break;

        }
        return type;
    }

    /**
     * Needs a record set first, or setAmsmPhoto throws NullPointerException. Each photo URL gets a
     * leading comma and the first comma is cut: entries a, b and the add tile give ",a,b", then
     * "a,b". With only the add tile the field becomes the empty string. The record is changed in
     * place, and that same object is returned.
     */
    public MultipleResistantBean getMultipleResistantBean() {
        String photos = "";

        for (UploadGoodsBean bean : img_uri) {
            if (!bean.isShowAdd) {
                photos = photos + "," + bean.getUrl();
            }
        }

        if (photos.equals("")) {
            multipleResistantBean.setAmsmPhoto("");
        } else {
            multipleResistantBean.setAmsmPhoto(photos.substring(1));
        }

        return multipleResistantBean;
    }

    /**
     * A null argument throws on the first line, before any field changes. The list, record and
     * photos are all replaced before notifyDataSetChanged, so the six rows rebuild from one
     * consistent state.
     */
    public void setMultipleResistantBean(MultipleResistantBean multipleResistantBean) {
        listAmsmitem = multipleResistantBean.getSalverList();
        this.multipleResistantBean = multipleResistantBean;
        setImgUrls(this.multipleResistantBean.getAmsmPhoto());
        notifyDataSetChanged();
    }

    /**
     * Replaces the grid entries with a comma list, dropping blank pieces. For example, "a,,b" gives
     * a and b. It always appends one add tile, even when photos is blank.
     */
    public void setImgUrls(String photos) {
        img_uri.clear();
        if (!StringUtil.isBlank(photos)) {
            String[] arrayPhotos = photos.split(",");
            for (String path : arrayPhotos) {
                if (!StringUtil.isBlank(path)) {
                    UploadGoodsBean bean =new UploadGoodsBean();
                    bean.setUrl(path);
                    img_uri.add(bean);
                }
            }
        }
        // Keeping the add tile last lets the picker limit and getMultipleResistantBean treat every
        // other entry as a photo.
        img_uri.add(new UploadGoodsBean(true));
    }

    public class FKCSAdapter extends BaseAdapter {

        public FKCSAdapter(Context context) {
        }

        @Override
        public Object getItem(int position) {
            return listAmsmitem == null ? 0 : listAmsmitem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // There is no null check, so the record's item list must be non-null before the
            // measure row is drawn.
            return listAmsmitem.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FKCSItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_mdr_fkcs_list_item, null);
                viewHolder = new FKCSItemViewHolder(convertView);

                viewHolder.segGlcs = (SegmentView) convertView.findViewById(R.id.seg_glcs);
                // Labels are set once per inflated row; AmsmItemBean's two converters map the
                // selected index to and from the item result.
                viewHolder.segGlcs.setContent("单间", "床旁", "否");
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

                // Listeners are attached only when a row is first inflated, and they read the
                // holder's position field at event time.
                viewHolder.segGlcs.setOnIndexChangedListener(viewHolder);
                viewHolder.swb_yesOrNo.setOnToggleChanged(viewHolder);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FKCSItemViewHolder) convertView.getTag();
            }
            // A recycled row may have shown the other control, so both are hidden first and
            // exactly one is shown again below.
            viewHolder.segGlcs.setVisibility(View.GONE);
            viewHolder.swb_yesOrNo.setVisibility(View.GONE);
            AmsmItemBean amsm = listAmsmitem.get(position);
            viewHolder.tvTitle.setText(amsm.getAmssItemName());

            // Rows are recycled, so without this update a toggle would change the item this view
            // showed earlier.
            viewHolder.position = position;
            viewHolder.swb_yesOrNo.setTag(position);


            // Items for which isGeLiAmssId is true use the segment control. All others use the
            // switch, which is set on only when the result is exactly 1.
            if (amsm.isGeLiAmssId()) {
                viewHolder.segGlcs.setIndex(amsm.getSegIndexByItemResult());
                viewHolder.segGlcs.setVisibility(View.VISIBLE);
            } else {
                viewHolder.swb_yesOrNo.setVisibility(View.VISIBLE);
                if (amsm.getAmssItemResult() == 1) {
                    viewHolder.swb_yesOrNo.setToggleOn(false);
                } else {
                    viewHolder.swb_yesOrNo.setToggleOff(false);
                }
            }
            return convertView;
        }

        /**
         * Writes each choice made on its row's controls into the listAmsmitem item at position, so
         * the edits stay on the shared item objects.
         */
        public class FKCSItemViewHolder implements SegmentView.OnIndexChangedListener, YSSwitchButton.OnToggleChanged {
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.seg_glcs)
            SegmentView segGlcs;
            @Bind(R.id.swb_yesOrNo)
            YSSwitchButton swb_yesOrNo;
            int position = 0;

            FKCSItemViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * The chosen index becomes an item result, then FKCSAdapter is refreshed so that
             * getView redraws the rows from the updated items.
             */
            @Override
            public void onChanged(SegmentView view, int index) {
                listAmsmitem.get(position).setAmssItemResult(AmsmItemBean.getItemResultBySegIndex(index));
                notifyDataSetChanged();
            }

            @Override
            public void onToggle(boolean on) {
                if (on) {
                    listAmsmitem.get(position).setAmssItemResult(1L);
                } else {
                    listAmsmitem.get(position).setAmssItemResult(0L);
                }
                notifyDataSetChanged();
            }
        }
    }

    public class FKCSViewHolder extends RecyclerView.ViewHolder {
        public FKCSAdapter fkcsAdapter;
        @Bind(R.id.lv_fkcs)
        ListView lv_fkcs;

        public FKCSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fkcsAdapter = new FKCSAdapter(context);
            lv_fkcs.setAdapter(fkcsAdapter);
            lv_fkcs.setEnabled(false);
            // The height is set once, when the holder is created, treating each row as 45 dp. It
            // is the row count times MeasureUtil.dip2px for 45, plus one divider between each pair
            // of rows. For example, 4 items at 90 pixels with a 2-pixel divider give 360 + 2 × 3 =
            // 366. An empty list gives minus one divider height.
            int totalHeight = MeasureUtil.dip2px(context, 45) * fkcsAdapter.getCount();
            ViewGroup.LayoutParams params = lv_fkcs.getLayoutParams();
            params.height = totalHeight + (lv_fkcs.getDividerHeight() * (lv_fkcs.getCount() - 1));
            lv_fkcs.setLayoutParams(params);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_pg_name_title)
        TextView tvPgNameTitle;
        @Bind(R.id.tv_pg_name)
        TextView tvPgName;
        @Bind(R.id.tv_pg_date)
        TextView tvPgDate;
        @Bind(R.id.tv_blh)
        TextView tvBlh;
        @Bind(R.id.tv_bedNo)
        TextView tvBedNo;
        @Bind(R.id.tv_doctors)
        TextView tvDoctors;
        @Bind(R.id.tv_br_name)
        TextView tvBrName;
        @Bind(R.id.tv_sex)
        TextView tvSex;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.tv_dept)
        TextView tvDept;
        @Bind(R.id.tv_sjbb)
        TextView tvSjbb;
        @Bind(R.id.tv_jcxj)
        TextView tvJcxj;
        @Bind(R.id.tv_jcrq)
        TextView tvJcrq;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CommonTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_groupTitle)
        TextView tv_groupTitle;

        public CommonTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_suggest)
        TextView tv_suggest;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_suggest.setOnClickListener(this);
        }

        /**
         * Sends the current note, or an empty string when it is blank, to the listener passed to
         * the constructor.
         */
        @Override
        public void onClick(View v) {
            String s = StringUtil.isBlank(multipleResistantBean.getAmsmNote()) ? "" : multipleResistantBean.getAmsmNote();
            mdrSuperviseItemClickListener.onSuggestItemClickListener(s);
        }
    }

    public class ImageGridViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.gv_image)
        MyGridView gvImage;
        GridImgAdapter gridImgsAdapter;
        private int screen_widthOffset;


        public ImageGridViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gridImgsAdapter = new GridImgAdapter();
            gvImage.setAdapter(gridImgsAdapter);
            // Makes sure the grid shows at least the add tile.
            if (img_uri.size() == 0) {
                img_uri.add(new UploadGoodsBean(true));
            }
            gridImgsAdapter.notifyDataSetChanged();

        }

        /**
         * Shows one tile per img_uri entry, so the tile count follows the shared list. getItem
         * returns null; click handlers index img_uri by their position instead.
         */
        class GridImgAdapter extends BaseAdapter implements ListAdapter {

            @Override
            public int getCount() {
                return img_uri.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                AViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new AViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_mdr_supervise_detail_grid_item, null);
                    viewHolder.addIB = (ImageView) convertView.findViewById(R.id.add_IB);
                    viewHolder.deleteIV = (ImageView) convertView.findViewById(R.id.delete_IV);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (AViewHolder) convertView.getTag();
                }
                // The holder itself is the listener, and its position is refreshed just below,
                // before any click can arrive.
                viewHolder.deleteIV.setOnClickListener(viewHolder);
                viewHolder.addIB.setOnClickListener(viewHolder);

                viewHolder.position = position;

                UploadGoodsBean bean = img_uri.get(position);
                // Only photo tiles show the delete button, which keeps the add tile from being
                // removed.
                if (bean.isShowAdd) {
                    viewHolder.deleteIV.setVisibility(View.GONE);
                } else {
                    viewHolder.deleteIV.setVisibility(View.VISIBLE);
                }

                // The loader runs for every tile. For the add tile, the add icon is set right
                // after and replaces whatever the loader put in the view.
                ImageLoader.getInstance().displayImage(bean.getUrl(), viewHolder.addIB, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());

                if (bean.isShowAdd) {
                    viewHolder.addIB.setImageResource(R.drawable.iv_add_the_pic);
                }
                return convertView;
            }

            class AViewHolder implements View.OnClickListener {
                int position;
                ImageView addIB, deleteIV;

                private boolean is_addNull;

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.add_IB:
                            // A tap on a photo tile does nothing; only the add tile opens the
                            // picker.
                            boolean is_addNull = img_uri.get(position).isShowAdd;
                            if (is_addNull) {
                                // With two photos plus the add tile, img_uri holds 3 entries and
                                // the limit is 9 - 2 = 7. The result returns to the Activity's
                                // onActivityResult with request code 0.
                                Intent intent1 = new Intent(context, PhotoSelectorActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                // 最多9张，减去已选图片数（不含添加按钮）
                                intent1.putExtra("limit", 9 - (img_uri.size() - 1));
                                ((Activity) context).startActivityForResult(intent1, 0);
                            }
                            break;
                        case R.id.delete_IV:
                            // Removes the photo at this tile and redraws only the grid. The
                            // record's photo field is rebuilt from img_uri later, in
                            // getMultipleResistantBean.
                            img_uri.remove(position);
                            gridImgsAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }
        }

    }

    /**
     * Receives the current supervision note, or an empty string, each time the note row is tapped.
     */
    public interface MdrSuperviseItemClickListener {
        void onSuggestItemClickListener(String content);
    }
}
