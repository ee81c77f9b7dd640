/*
 * Feeds an ExpandableListView with two levels: each group is a title string taken from alist, and
 * its children are the ListSlave items that hasmap stores under that title. Every group and child
 * lookup goes through alist first and then into hasmap, so the two collections must stay in step
 * while the list is shown. Group rows show the title and child rows show a numbered item name, and
 * both kinds of view are inflated anew on each call.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.ListSlave;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 复查的adapter */
public class AssessmentRectigicationAdapter implements ExpandableListAdapter {
    Context context;
    /**
     * Group titles in display order; a title's index here is its group position, and each title is
     * a key in hasmap.
     */
    List<String> alist;
    /**
     * Child items for each group, keyed by the group's title from alist.
     */
    HashMap<String, ArrayList<ListSlave>> hasmap;
    int size;

    /**
     * Keeps the caller's list and map themselves, not copies, so later changes to them are seen by
     * the next count or view request.
     */
    @SuppressLint("SdCardPath")
    public AssessmentRectigicationAdapter(List<String> alist, HashMap<String, ArrayList<ListSlave>> hasmap, Context context,int size) {
        super();
        this.context = context;
        this.alist = alist;
        this.hasmap = hasmap;
        this.size=size;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        // Counts map entries rather than alist entries, and positions up to this count are then
        // used to index alist, so alist needs at least as many titles as the map has keys.
        return hasmap.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title missing from hasmap makes get return null, and the size call on it then throws.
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
        // Child ids restart at 0 in each group, so they identify a child only together with its
        // group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Inflated with a null parent on each call; convertView is not reused.
        LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_rectigicat_group_item, null);

        TextView textView = (TextView) linearLayout.findViewById(R.id.catalog);

        textView.setText(alist.get(groupPosition));

        return linearLayout;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rectigication, null);
        TextView tv_item = (TextView) linearLayout.findViewById(R.id.tv_item); // 问题描述
        TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count); // 问题编号
        LinearLayout layout = (LinearLayout) linearLayout.findViewById(R.id.li_count);
        View vi_fg = linearLayout.findViewById(R.id.vi_fg);

        ListSlave listSlave = hasmap.get(alist.get(groupPosition)).get(childPosition);
        // Numbers children from 1 within their group: the third child (childPosition 2) with item
        // name Fire exits shows as 3、Fire exits.
        tv_count.setText((childPosition + 1) + "、" + listSlave.getAcssItemName());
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
        ImageView img_face;
        ImageView iv_doctor;
        TextView tv_name;

    }

}
