/*
 * Shows drug-resistance supervision records as a sectioned RecyclerView with one section per
 * department. Each section has a header, its patient rows and a footer.
 * addMultipleResistantBeanList groups records by trimmed department name into mdrMap, and records
 * each new name in titles so section indexes follow first-seen order. Every lookup goes from a
 * section index to a title to a GroupItem. Sections start collapsed, and clicking a header flips
 * isOpen and rebinds everything. The status given to the constructor chooses how each patient
 * row's evaluator and result fields are filled in. A row click hands the record back to the
 * registered listener.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.MultipleResistantBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多重耐药督查列表适配器 头布局 内容布局
 */

public class MdrSuperviseListAdapter extends SectionedRecyclerViewAdapter<MdrSuperviseListAdapter.GroupViewHolder, MdrSuperviseListAdapter.ItemViewHolder, RecyclerView.ViewHolder> {
    public static final int GROUP_TITLE = 1;
    public static final int CONTENT = 2;
    private Context context;
    /**
     * mdrMap and titles must change together: every title has exactly one map entry, because each
     * lookup goes through titles.get(section) and then mdrMap.get.
     */
    public Map<String, GroupItem> mdrMap = new HashMap<>();//所有的科室合集
    public List<String> titles = new ArrayList<>();//科室名称的集合
    /**
     * 0, 1 and 2 select the three branches in onBindItemViewHolder. Any other value leaves rows
     * with only the common fields filled in.
     */
    private int status = 0;//进入协同科室的不同状态值
    private ItemClickListener itemClickListener;//item的点击接口

    public MdrSuperviseListAdapter(Context context, int status) {
        this.context = context;
        this.status = status;
    }

    /**
     * 添加数据源
     *
     * @param list
     */
    public void addMultipleResistantBeanList(List<MultipleResistantBean> list) {
        // A null list adds nothing, but the full refresh below still runs.
        if (list != null) {
            for (MultipleResistantBean mdrBean : list) {
                // Trimming makes " ICU" and "ICU " fall into one group. Calling this method again
                // appends to existing groups without checking for duplicates, so the same bean
                // passed twice appears twice.
                GroupItem item = mdrMap.get(mdrBean.getDeptNameNow().trim());//按科室名称分组
                if (item != null) {
                    item.list.add(mdrBean);
                } else {
                    item = new GroupItem();
                    item.title = mdrBean.getDeptNameNow().trim();
                    item.list.add(mdrBean);
                    titles.add(mdrBean.getDeptNameNow().trim());//将科室名称保存起来
                    mdrMap.put(mdrBean.getDeptNameNow().trim(), item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return titles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A collapsed section reports zero items, so only its header and footer are laid out.
        return mdrMap.get(titles.get(section)).isOpen ? mdrMap.get(titles.get(section)).list.size() : 0;
    }

    /**
     * 自定义底部开始
     *
     * @param section
     * @return
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, whether it is open or collapsed.
        return true;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final GroupViewHolder holder, int section) {
        holder.tv_groupUnitName.setText(titles.get(section));
        holder.section = section;
        if (mdrMap.get(titles.get(section)).isOpen) {
            // The arrow turns 90 degrees while its section is open. The else branch resets the
            // rotation so that a recycled header does not keep the previous section's angle.
            holder.iv_rightArrow.setRotation(90);

        } else {
            holder.iv_rightArrow.setRotation(0);
        }

    }

    /**
     * The footer has no data, so there is nothing to bind.
     */
    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mdr_supervise_list_group_secion_footer, parent, false);
        return new SecionFooterHolder(view);
    }

    //自定义底部结束

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        // position is the index within this section's list, not within the whole RecyclerView.
        MultipleResistantBean itemBean = mdrMap.get(titles.get(section)).list.get(position);//获取指定下标
        holder.tv_bedNo.setText(itemBean.getBedNo());
        holder.tv_patientId.setText(itemBean.getPatientId());
        StringBuffer nameSb = new StringBuffer();
        // Joins name, sex and age with hyphens, for example "name-M-45".
        nameSb.append(itemBean.getPatientName()).append("-").append(itemBean.getSex()).append("-").append(itemBean.getAge());
        holder.tv_name.setText(nameSb);
        String sjbbFormat = context.getResources().getString(R.string.mdr_sjbb_dnjg);
        String sjbb = String.format(sjbbFormat, itemBean.getItemName(), itemBean.getMdrResultTextByResProp());
        holder.tv_sjbb.setText(sjbb);
        holder.tv_jcxj.setText(String.format(context.getResources().getString(R.string.mdr_jcxj), itemBean.getPathoName()));
        holder.tv_jcrq.setText(String.format(context.getResources().getString(R.string.mdr_jc_date), itemBean.getDt()));
        // The "" prefix turns the two numbers into strings before they are passed to format.
        holder.tv_ddrs.setText(String.format(context.getResources().getString(R.string.mdr_ddrs), "" + itemBean.getPartNum(), "" + itemBean.getFullNum()));
        holder.tv_pgcs.setText(String.format(context.getResources().getString(R.string.mdr_pgcs), "" + itemBean.getSerialNumber()));
        holder.tv_pgr_name.setText(String.format(context.getResources().getString(R.string.mdr_pgr_name), itemBean.getAmsmExcuName()));
        holder.tv_pg_date.setText(itemBean.getAmsmExcuTime());
        // section and position are stored so the holder's onClick can find the same record again.
        holder.section = section;
        holder.position = position;
        switch (status) {
            case 0:
                //0 为全部的列表 最小范围的切割列表
                switch (itemBean.getStatus().intValue()) {
                    case 1:
                        holder.tv_mdrResultStatus.setVisibility(View.GONE);
                        // Status 1 swaps the evaluator line for a red notice and blanks the
                        // evaluation date and count, since no evaluator is recorded.
                        holder.tv_pgr_name.setText("无人评估");
                        holder.tv_pgr_name.setTextColor(Color.RED);
                        holder.tv_pg_date.setText("");
                        holder.tv_pgcs.setText("");
                        break;
                    case 2:
                        // Status 2: the start executor and start time replace the values set
                        // above, and a row reused from status 1 shows its result label again.
                        holder.tv_mdrResultStatus.setVisibility(View.VISIBLE);
                        holder.tv_pg_date.setText(itemBean.getAmsmStartExcuTime());
                        holder.tv_pgr_name.setText("评估人员：" + itemBean.getAmsmStartExcuName());
                        holder.tv_pgr_name.setTextColor(Color.WHITE);
                        break;
                }
                break;
            case 1: {
                //1 的列表分类为已评估 显示不同颜色的按钮
                if (itemBean.getAmsmResultName() == null) {
                    holder.tv_mdrResultStatus.setText("不执行评估");
                } else {
                    holder.tv_mdrResultStatus.setText(itemBean.getAmsmResultName());
                }

                // Result codes 1 to 4 each map to a colour resource. Any other code uses the
                // default colour.
                switch (itemBean.getAmsmResult().intValue()) {
                    case 1:
                        holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_wqzx));
                        break;
                    case 2:
                        holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_wqwzx));
                        break;
                    case 3:
                        holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_bfwzx));
                        break;
                    case 4:
                        holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_bmqzx));
                        break;
                    default:
                        holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_default));
                        break;
                }

                holder.tv_pgr_name.setText("评估人员：" + itemBean.getAmsmExcuName());
                // Status 7 overrides the label, colour, evaluator and date set above with the
                // fixed text and the start-executor values. This is why it has to run after the
                // result switch.
                if (itemBean.getStatus() == 7) {
                    holder.tv_mdrResultStatus.setText("不执行评估");
                    holder.tv_pgr_name.setText("评估人员：" + itemBean.getAmsmStartExcuName());
                    holder.tv_mdrResultStatus.setBackgroundColor(context.getResources().getColor(R.color.mdr_amsmresult_default));
                    holder.tv_pg_date.setText(itemBean.getAmsmStartExcuTime());
                }
            }
            break;
            case 2: {
                //2 评估完成
            }
            break;
        }
    }

    @Override
    protected GroupViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mdr_supervise_list_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mdr_supervise_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * 列表科室 bean 以科室为单位的ben类
     */

    public class GroupItem {
        public String title;//科室名称
        /**
         * A new boolean defaults to false, so every new department section starts collapsed.
         */
        public boolean isOpen;
        public List<MultipleResistantBean> list = new ArrayList<>();//存一组信息(一科室)的病人

    }

    /**
     * 列表分组头的布局
     */

    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_groupUnitName)
        TextView tv_groupUnitName;

        @Bind(R.id.rel_groupContent)
        RelativeLayout rel_groupContent;

        @Bind(R.id.iv_rightArrow)
        ImageView iv_rightArrow;

        /**
         * Set in onBindSectionHeaderViewHolder, so it always names the section this header
         * currently shows.
         */
        int section;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rel_groupContent.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The whole list is refreshed, not just one section, because opening or closing
            // changes the item count and shifts every later position.
            mdrMap.get(titles.get(section)).isOpen = !mdrMap.get(titles.get(section)).isOpen;//展开/收起
            notifyDataSetChanged();
        }
    }


    /**
     * 列表内容块的布局
     */

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_bed_no)
        TextView tv_bedNo;

        @Bind(R.id.tv_patientId)
        TextView tv_patientId;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_sjbb)
        TextView tv_sjbb;
        @Bind(R.id.tv_jcxj)
        TextView tv_jcxj;
        @Bind(R.id.tv_jcrq)
        TextView tv_jcrq;
        @Bind(R.id.tv_ddrs)
        TextView tv_ddrs;
        @Bind(R.id.tv_pgcs)
        TextView tv_pgcs;
        @Bind(R.id.tv_pgr_name)
        TextView tv_pgr_name;
        @Bind(R.id.tv_pg_date)
        TextView tv_pg_date;
        @Bind(R.id.tv_mdrResultStatus)
        TextView tv_mdrResultStatus;

        int section;
        int position;

        @Bind(R.id.lin_listContent)
        LinearLayout lin_listContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lin_listContent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, row clicks are ignored.
            if (itemClickListener != null) {
                // The record is found again from the stored section and position, so it is the one
                // bound last time.
                itemClickListener.onMdrItemClick(mdrMap.get(titles.get(section)).list.get(position));
            }
        }
    }

    /**
     * 列表的尾布局
     */
    public class SecionFooterHolder extends RecyclerView.ViewHolder {

        public SecionFooterHolder(View itemView) {
            super(itemView);
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the screen that shows this list, to receive the clicked patient record.
     */
    public interface ItemClickListener {
        void onMdrItemClick(MultipleResistantBean mdrBean);
    }
}
