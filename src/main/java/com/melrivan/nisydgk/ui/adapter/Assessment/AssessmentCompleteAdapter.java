/*
 * Feeds an ExpandableListView with assessment items grouped by catalog title. alist gives the
 * group order and titles, and hasmap maps each title to its ListSlave children. Group rows show
 * the title, while child rows show a numbered item name and two labels built from the item's
 * current and previous result codes. Every getGroupView and getChildView call inflates a new row
 * without using convertView.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.ListSlave;
import com.net.framework.help.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssessmentCompleteAdapter implements ExpandableListAdapter {

    /**
     * Group titles in display order. Each title must be a key of hasmap, because the child lookups
     * read hasmap.get(title) directly.
     */
    List<String> alist;
    /**
     * Maps each group title to its children; the ArrayList's order is the child order.
     */
    HashMap<String, ArrayList<ListSlave>> hasmap;

    Context context;

    @SuppressLint("SdCardPath")
    public AssessmentCompleteAdapter(List<String> alist, HashMap<String, ArrayList<ListSlave>> hasmap, Context context) {
        super();
        this.context = context;
        this.alist = alist;
        this.hasmap = hasmap;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        // The group count comes from hasmap while positions index alist, so both must hold the
        // same titles.
        return hasmap.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's title through alist, then its children through hasmap.
        return hasmap.get(alist.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return alist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return hasmap.get(alist.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the inflater does not apply the root's layout_
        // attributes from the XML.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_assessment_complete_group_item, null);
        TextView ivGroup = (TextView) linearLayout.findViewById(R.id.catalog);
        ivGroup.setText(alist.get(groupPosition));
        return linearLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.complete, null);
        TextView tvItem = (TextView) linearLayout.findViewById(R.id.tv_item);
        TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
        TextView tv_sc = (TextView) linearLayout.findViewById(R.id.tv_sc);
        TextView tv_bc = (TextView) linearLayout.findViewById(R.id.tv_bc);
        View vi_fg = linearLayout.findViewById(R.id.vi_fg);
        ListSlave listSlave = hasmap.get(alist.get(groupPosition)).get(childPosition);
        // Children are numbered from one, so the first child with item name "X" reads "1、X".
        tv_count.setText((childPosition + 1) + "、" + listSlave.getAcssItemName());

        // A blank current result, or any code other than "2", shows the grey "no problem this
        // time" label. Code "2" shows "problem this time" in white on the green background.
        if (StringUtil.isBlank(listSlave.getAcssResult())) {
            tv_bc.setText("本次无问题");
            tv_bc.setBackgroundResource(R.drawable.btn_gray_radius);
        } else {
            if (listSlave.getAcssResult().equals("2")) {
                tv_bc.setText("本次有问题");
                tv_bc.setBackgroundResource(R.drawable.btn_bg_green_radius);
                tv_bc.setTextColor(Color.WHITE);
            } else {
                tv_bc.setText("本次无问题");
                tv_bc.setBackgroundResource(R.drawable.btn_gray_radius);
            }
        }

        // For the previous result, "2" shows "previous problem not rectified" in white on green. A
        // blank result or "3" shows "no problem last time", and any other code shows "previous
        // problem rectified". Every case except "2" uses the grey background.
        if (StringUtil.isBlank(listSlave.getAcssLastResult())) {
            tv_sc.setText("上次无问题");
            tv_sc.setBackgroundResource(R.drawable.btn_gray_radius);
        } else {
            if (listSlave.getAcssLastResult().equals("2")) {
                tv_sc.setText("上次问题未整改");
                tv_sc.setBackgroundResource(R.drawable.btn_bg_green_radius);
                tv_sc.setTextColor(Color.WHITE);
            } else {
                if (listSlave.getAcssLastResult().equals("3")) {
                    tv_sc.setText("上次无问题");
                    tv_sc.setBackgroundResource(R.drawable.btn_gray_radius);
                } else {
                    tv_sc.setText("上次问题已整改");
                    tv_sc.setBackgroundResource(R.drawable.btn_gray_radius);
                }

            }
        }

        return linearLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    class ViewHolder {
        TextView catalog;
        ImageView iv_doctor, img_face;
        TextView tv_name;
    }

}
