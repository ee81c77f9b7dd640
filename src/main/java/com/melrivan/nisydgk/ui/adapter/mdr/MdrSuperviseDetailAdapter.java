/*
 * Shows one MultipleResistantBean as a RecyclerView page built from fixed positions: a patient
 * header, group titles, the list of prevention measures, evaluation info, the opinion text and a
 * photo grid. setMultipleResistantBean must be called first; until then getItemCount returns 0.
 * That call also copies the bean's item list and splits its photo string into arrayImg. Status 7
 * switches to a shorter five-row layout whose text row shows the non-execution reason in place of
 * the measure list and photos. getItemViewType and onBindViewHolder both map rows by position, and
 * the nested list and grid adapters read listAmsmitem and arrayImg from the outer instance.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.net.framework.help.utils.MeasureUtil;
import com.net.framework.help.utils.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MdrSuperviseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_LIST = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_EVALUATE_INFO = 3;
    private static final int TYPE_SUGGEST = 4;
    private static final int TYPE_GRIDVIEW = 5;
    /**
     * Used to inflate every layout. ImageGridViewHoder also casts it to Activity to read the
     * display width, so it must be an Activity whenever the photo row is shown.
     */
    public Context context;

    /**
     * Rows of the prevention measure list. setMultipleResistantBean replaces it with the bean's
     * salver list, and FKCSAdapter reads it for its count and its rows.
     */
    private List<AmsmItemBean> listAmsmitem = new ArrayList<AmsmItemBean>();
    /**
     * The record shown by every row. It is null until setMultipleResistantBean runs, and while it
     * is null getItemCount stays at 0, so no bind method dereferences it early.
     */
    private MultipleResistantBean multipleResistantBean;
    /**
     * Null while the bean set has a blank photo string; GridImgAdapter counts null as zero images.
     */
    private List<String> arrayImg;

    public MdrSuperviseDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType that has no case below; getItemViewType returns only the
        // six TYPE_ constants, and each of them is handled.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater mInflater = LayoutInflater.from(context);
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
            case TYPE_EVALUATE_INFO:
                View evaluateInfoView = mInflater.inflate(R.layout.layout_mdr_supervise_detail_evaluate_info, parent, false);
                holder = new EvaluateInfoViewHolder(evaluateInfoView);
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
     * Photo row, at position 7 of the eight-row layout only: a MyGridView whose GridImgAdapter
     * shows one cell per URL in arrayImg.
     */
    public class ImageGridViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.gv_image)
        MyGridView gvImage;
        GridImgAdapter gridImgsAdapter;
        /**
         * A quarter of the screen width left after three 2dp gaps. For example, on a 1080px screen
         * where 2dp is 6px this gives (1080 - 3*6) / 4 = 265 with integer division.
         */
        private int screen_widthOffset;

        public ImageGridViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Configures the global ImageLoader singleton with memory and disc caching before any
            // cell calls displayImage; this runs each time a photo holder is built.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MyApplication.getInstance().getApplicationContext()).defaultDisplayImageOptions(defaultOptions).build();
            ImageLoader.getInstance().init(config);

            // Requires context to be an Activity; a plain Context makes this cast fail when the
            // holder is created.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            screen_widthOffset = (display.getWidth() - MeasureUtil.dip2px(context, 2) * 3) / 4;
            gridImgsAdapter = new GridImgAdapter();
            gvImage.setAdapter(gridImgsAdapter);
            gridImgsAdapter.notifyDataSetChanged();
        }

        class GridImgAdapter extends BaseAdapter implements ListAdapter {

            @Override
            public int getCount() {
                return arrayImg == null ? 0 : arrayImg.size();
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
                // Reuses a recycled cell and its AViewHolder from the view's tag, so findViewById
                // runs only when a cell is first inflated.
                if (convertView == null) {
                    viewHolder = new AViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_mdr_supervise_detail_grid_item, null);
                    viewHolder.addIB = (ImageView) convertView.findViewById(R.id.add_IB);
                    viewHolder.deleteIV = (ImageView) convertView.findViewById(R.id.delete_IV);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (AViewHolder) convertView.getTag();
                }
                // Hides the delete icon on every cell, new or recycled, because these cells only
                // display images.
                viewHolder.deleteIV.setVisibility(View.GONE);
                // Loads the URL at this position into addIB, using the application's grey display
                // options and an AnimateFirstDisplayListener.
                ImageLoader.getInstance().displayImage(arrayImg.get(position), viewHolder.addIB,
                        MyApplication.getDisplayImageStyle().garyDisplayImageOptions(),
                        new AnimateFirstDisplayListener());
                return convertView;
            }

            class AViewHolder {
                ImageView addIB;
                ImageView deleteIV;
            }
        }
    }

    /**
     * Fills rows by adapter position, not by view type, so each position case must agree with
     * getItemViewType for the same status or the cast to the holder class fails. Position 7, the
     * photo grid, has no case because its adapter reads arrayImg itself.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // When the bean's creator name is blank, the evaluator name falls back to the
                // logged-in user from Session; otherwise the start-executor name is shown.
                if(StringUtil.isBlank(multipleResistantBean.getAmsmCreateName())){
                    headViewHolder.tvPgName.setText(Session.getInstance().getUser().getName());
                } else {
                    headViewHolder.tvPgName.setText(multipleResistantBean.getAmsmStartExcuName());
                }
                headViewHolder.tvPgDate.setText(multipleResistantBean.getAmsmStartExcuTime());
                headViewHolder.tvBlh.setText("病历号:" + multipleResistantBean.getPatientId());
                headViewHolder.tvSex.setText("性别:" + multipleResistantBean.getSex());
                headViewHolder.tvBedNo.setText("床号:" + multipleResistantBean.getBedNo());
                // Age and unit are joined with no space, e.g. age 35 with unit "Y" shows the label
                // followed by 35Y.
                headViewHolder.tvAge.setText("年龄:" + multipleResistantBean.getAge() + multipleResistantBean.getAgeUnit());
                headViewHolder.tvDoctors.setText("管床医生:" + multipleResistantBean.getDoctorName());
                headViewHolder.tvBrName.setText("姓名:" + multipleResistantBean.getPatientName());

                headViewHolder.tvDept.setText("当前科室" + multipleResistantBean.getDeptNameNow());
                headViewHolder.tvSjbb.setText("送检标本:" + multipleResistantBean.getItemName());
                headViewHolder.tvJcxj.setText("送检细菌:" + multipleResistantBean.getPathoName());
                headViewHolder.tvJcrq.setText("送检日期:" + multipleResistantBean.getDt());
                break;
            // Position 1 is a title in both layouts; for status 7 the measures heading is replaced
            // by the non-execution reason heading.
            case 1:
                ((CommonTitleViewHolder) holder).tv_groupTitle.setText("防控措施落实情况");
                if (multipleResistantBean.getStatus() == 7)
                    ((CommonTitleViewHolder) holder).tv_groupTitle.setText("不执行原因");
                break;
            case 3:
                ((CommonTitleViewHolder) holder).tv_groupTitle.setText("评估信息");
                break;
            case 4:
                // For status 7 the relXysj row is hidden and the evaluator shown is the start
                // executor; otherwise the executor name is shown. Both times are set in either
                // case.
                if (multipleResistantBean.getStatus() == 7) {
                    ((EvaluateInfoViewHolder) holder).relXysj.setVisibility(View.GONE);
                    ((EvaluateInfoViewHolder) holder).tvPgr.setText(multipleResistantBean.getAmsmStartExcuName());
                } else {
                    ((EvaluateInfoViewHolder) holder).tvPgr.setText(multipleResistantBean.getAmsmExcuName());
                }
                ((EvaluateInfoViewHolder) holder).tvXysj.setText(multipleResistantBean.getAmsmStartExcuTime());
                ((EvaluateInfoViewHolder) holder).tvPgwcsj.setText(multipleResistantBean.getAmsmExcuTime());
                break;
            case 5:
                ((CommonTitleViewHolder) holder).tv_groupTitle.setText("请填写督查意见");
                break;
            case 2:
                // In the eight-row layout, position 2 is the FKCS list, which needs no binding, so
                // it stops here. With status 7, position 2 is a SuggestViewHolder and falls
                // through into case 6.
                if (multipleResistantBean.getStatus() != 7) break;
            case 6:
                // Status 7 shows the non-execution type name; any other status shows the note, or
                // a placeholder text when the note is blank.
                if (multipleResistantBean.getStatus() == 7)
                    ((SuggestViewHolder) holder).tv_suggest.setText(multipleResistantBean.getNotexecuteTypeName());
                else if (StringUtil.isBlank(multipleResistantBean.getAmsmNote())) {
                    ((SuggestViewHolder) holder).tv_suggest.setText("未填写督查意见");
                } else {
                    ((SuggestViewHolder) holder).tv_suggest.setText(multipleResistantBean.getAmsmNote());
                }
                break;
        }
    }

    /**
     * No bean gives no rows. Status 7 gives 5 rows (head, title, reason, title, evaluation), and
     * any other status gives 8 rows, adding the measure list, the opinion title, the opinion and
     * the photos.
     */
    @Override
    public int getItemCount() {
        return multipleResistantBean == null ? 0 : multipleResistantBean.getStatus() == 7 ? 5 : 8;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_HEAD;
        // The bean is non-null here, because RecyclerView asks for view types only while
        // getItemCount is above zero.
        if (multipleResistantBean.getStatus() == 7) {
            switch (position) {
                case 0:
                    type = TYPE_HEAD;
                    break;
                case 1:
                case 3:
                    type = TYPE_TITLE;
                    break;
                case 2:
                    type = TYPE_SUGGEST;
                    break;
                case 4:
                    type = TYPE_EVALUATE_INFO;
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    type = TYPE_HEAD;
                    break;
                case 1:
                case 3:
                case 5:
                    type = TYPE_TITLE;
                    break;
                case 2:
                    type = TYPE_LIST;
                    break;
                case 4:
                    type = TYPE_EVALUATE_INFO;
                    break;
                case 6:
                    type = TYPE_SUGGEST;
                    break;
                case 7:
                    type = TYPE_GRIDVIEW;
                    break;
            }
        }
        return type;
    }

    /**
     * Patient header row at position 0; onBindViewHolder fills its views in case 0.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rel_pg_info)
        RelativeLayout rel_pg_info;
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
            // The rel_pg_info block is hidden on every header as soon as the header is created.
            rel_pg_info.setVisibility(View.GONE);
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

    /**
     * Measure list row at position 2 of the eight-row layout. The ListView is sized in the
     * constructor so that it can show every item inside the RecyclerView.
     */
    public class FKCSViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lv_fkcs)
        ListView lv_fkcs;
        public FKCSAdapter fkcsAdapter;

        public FKCSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter's constructor ignores its argument; its rows come from the outer
            // listAmsmitem.
            fkcsAdapter = new FKCSAdapter(context);
            lv_fkcs.setAdapter(fkcsAdapter);
            lv_fkcs.setEnabled(false);
            // Height is fixed at 45dp per item plus the dividers between items. For example, 3
            // items at 90px each with a 2px divider give 270 + 2*2 = 274px. It is computed only
            // once, when the holder is created, so setMultipleResistantBean must come first.
            int totalHeight = MeasureUtil.dip2px(context, 45) * fkcsAdapter.getCount();
            ViewGroup.LayoutParams params = lv_fkcs.getLayoutParams();
            params.height = totalHeight + lv_fkcs.getDividerHeight() * (lv_fkcs.getCount() - 1);
            lv_fkcs.setLayoutParams(params);
        }
    }

    /**
     * ListView adapter over the outer listAmsmitem; each row shows an item name and its result
     * text, colored by the result code.
     */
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
            return listAmsmitem.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FKCSItemViewHolder itemViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_mdr_fkcs_list_item, null);
                itemViewHolder = new FKCSItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (FKCSItemViewHolder) convertView.getTag();
            }
            // Hides the segment and switch controls on every bind too, so recycled rows show only
            // the title and the result.
            itemViewHolder.segGlcs.setVisibility(View.GONE);
            itemViewHolder.swb_yesOrNo.setVisibility(View.GONE);
            AmsmItemBean amsm = listAmsmitem.get(position);
            itemViewHolder.tvTitle.setText(amsm.getAmssItemName());
            itemViewHolder.position = position;
            itemViewHolder.tv_itemResult.setVisibility(View.VISIBLE);
            itemViewHolder.tv_itemResult.setText(amsm.getItemResultText());
            // Result codes 1, 3 and 4 show the result in red; 0 and any other code show it in
            // green, e.g. code 2 is green.
            switch (amsm.getAmssItemResult().intValue()) {
                case 1:
                    itemViewHolder.tv_itemResult.setTextColor(Color.RED);
                    break;
                case 3:
                    itemViewHolder.tv_itemResult.setTextColor(Color.RED);
                    break;
                case 0:
                    itemViewHolder.tv_itemResult.setTextColor(Color.GREEN);
                    break;
                case 4:
                    itemViewHolder.tv_itemResult.setTextColor(Color.RED);
                    break;
                default:
                    itemViewHolder.tv_itemResult.setTextColor(Color.GREEN);
                    break;
            }
            return convertView;
        }

        public class FKCSItemViewHolder {
            int position;
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.seg_glcs)
            SegmentView segGlcs;
            @Bind(R.id.swb_yesOrNo)
            YSSwitchButton swb_yesOrNo;
            @Bind(R.id.tv_itemResult)
            TextView tv_itemResult;

            FKCSItemViewHolder(View view) {
                ButterKnife.bind(this, view);
                segGlcs.setVisibility(View.GONE);
                swb_yesOrNo.setVisibility(View.GONE);
            }
        }
    }

    public class EvaluateInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rel_xysj)
        RelativeLayout relXysj;
        @Bind(R.id.tv_xysj)
        TextView tvXysj;
        @Bind(R.id.tv_pgwcsj)
        TextView tvPgwcsj;
        @Bind(R.id.tv_pgr)
        TextView tvPgr;

        public EvaluateInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Text row at position 6, or at position 2 with status 7, showing either the opinion or the
     * non-execution reason.
     */
    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_suggest)
        TextView tv_suggest;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MultipleResistantBean getMultipleResistantBean() {
        return multipleResistantBean;
    }

    /**
     * Stores the record and its item list, then splits the comma-separated photo string into
     * arrayImg; for example, "a.jpg,b.jpg" becomes two grid cells. The argument must be non-null,
     * since it is dereferenced at once.
     */
    public void setMultipleResistantBean(MultipleResistantBean multipleResistantBean) {
        this.listAmsmitem = multipleResistantBean.getSalverList();
        this.multipleResistantBean = multipleResistantBean;
        if (!StringUtil.isBlank(this.multipleResistantBean.getAmsmPhoto()))
            arrayImg = Arrays.asList(this.multipleResistantBean.getAmsmPhoto().split(","));
        else
            arrayImg = null;
        // Holders read the new bean, list and images only when they are rebound, so every row must
        // be redrawn here; this also moves getItemCount from 0 to 5 or 8.
        notifyDataSetChanged();
    }
}
