/*
 * Supplies an expandable list whose group headers are the strings in alist and whose children are
 * the Acgroup entries that hasmap stores under each header. Each child row shows a doctor name, or
 * a "not set" label when the name is null, and an avatar loaded through Universal Image Loader.
 * Every group and child view is inflated anew, and observers are ignored, so the list view only
 * sees changes when it queries the adapter again. Group and child ids are plain positions.
 */
package com.melrivan.nisydgk.ui.adapter;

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
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class ContactAdapter implements ExpandableListAdapter {

    private final static String TAG = "mContactAdapter";
    Context context;
    List<String> alist;
    /**
     * Keyed by the group header text; every string in alist must be a key here.
     */
    HashMap<String, List<Acgroup>> hasmap;
    List<Acgroup> list;


    @SuppressLint("SdCardPath")
    public ContactAdapter(
            List<String> alist,
            HashMap<String, List<Acgroup>> hasmap, Context context) {
        this.context = context;
        this.alist = alist;
        this.hasmap = hasmap;

    }

    /**
     * Observers are not kept, so this adapter never notifies the list view of data changes.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        // The count comes from the map while headers are read from alist by position, so both must
        // hold the same number of groups or alist.get throws IndexOutOfBoundsException.
        return hasmap.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no entry in hasmap makes get return null and this call throw
        // NullPointerException.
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
        // Ids are positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    class ViewHolder {
        TextView catalog;
        ImageView img_face, iv_doctor;
        TextView tv_name;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call; the catalog layout's
        // root must be a LinearLayout or the cast fails.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout relativeLayout = (LinearLayout) inflater.inflate(
                R.layout.catalog, null);

        TextView catalog = (TextView) relativeLayout.findViewById(R.id.catalog);
        catalog.setText(alist.get(groupPosition));

        return relativeLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The machparent root must also be a LinearLayout; it is inflated fresh for each child.
        LinearLayout relativeLayout = (LinearLayout) inflater.inflate(
                R.layout.machparent, null);

        ImageView iv_avatar = (ImageView) relativeLayout.findViewById(R.id.iv_avatar);
        TextView tv_name = (TextView) relativeLayout.findViewById(R.id.tv_name);


        Acgroup acgroup = hasmap.get(alist.get(groupPosition)).get(childPosition);
        // A null doctor name shows the placeholder "未设置" instead of an empty row.
        if (acgroup.getDoctorName() == null) {
            tv_name.setText("未设置");
        } else {
            tv_name.setText(acgroup.getDoctorName());
        }

        //加载医师头像
        ImageLoader.getInstance().displayImage(acgroup.getIcofileurl(), iv_avatar, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());

        return relativeLayout;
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
        // Returns false even when there are no groups.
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


        // Every child and group reports combined id 0.
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {


        return 0;
    }

}
