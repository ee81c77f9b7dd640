/*
 * Feeds an ExpandableListView with the items of one completed assessment, grouped by catalog
 * title, and adds a footer section to the very last child. alist orders the group titles and
 * hasmap maps each title to its ListSlave items. master supplies the rectification and evaluation
 * texts and times shown in the footer. Each child row is inflated anew and shows a number, the
 * item name, a previous-result label and a current-result label. Tapping either footer panel opens
 * AssessmentDeilActivity through JumpManager, with a Bundle describing either the rectification
 * measures or their effect.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentDeilActivity;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.DateUtil;
import com.net.framework.help.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssessmentCompletedeatilAdapter implements ExpandableListAdapter {
    SimpleDateFormat y = new SimpleDateFormat("yyyy-MM");
    List<String> alist;
    HashMap<String, ArrayList<ListSlave>> hasmap;
    Context context;
    int size;
    /**
     * Source of every footer value and the object placed in both click bundles. It must be
     * non-null whenever a child row is built.
     */
    Master master;

    @SuppressLint("SdCardPath")
    public AssessmentCompletedeatilAdapter(List<String> alist, HashMap<String, ArrayList<ListSlave>> hasmap, Context context, int size, Master master) {
        super();
        this.context = context;
        this.alist = alist;
        this.hasmap = hasmap;
        this.size = size;
        this.master = master;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        // The group count comes from hasmap while positions index alist, so both must list the
        // same titles.
        return hasmap.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's title through alist, then its item list through hasmap. A title
        // absent from hasmap makes this throw a NullPointerException.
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
        // Child ids restart at zero in each group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each group row is inflated from catalog with a null parent, and only its catalog text is
        // set.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.catalog, null);
        TextView ivGroup = (TextView) linearLayout.findViewById(R.id.catalog);
        ivGroup.setText(alist.get(groupPosition));
        return linearLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.comdeil, null);
        // tv_item takes the child's number and tv_count the item name.
        TextView tv_item = (TextView) linearLayout.findViewById(R.id.tv_item);
        TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
        TextView tv_bc = (TextView) linearLayout.findViewById(R.id.tv_bc);
        TextView tv_sc = (TextView) linearLayout.findViewById(R.id.tv_sc);
        LinearLayout li_zgz = (LinearLayout) linearLayout.findViewById(R.id.li_zgz);
        LinearLayout li_zg = (LinearLayout) linearLayout.findViewById(R.id.li_zg);
        LinearLayout li_zgxg = (LinearLayout) linearLayout.findViewById(R.id.li_zgxg);
        TextView tv_time = (TextView) linearLayout.findViewById(R.id.pj_time);
        TextView zg_time = (TextView) linearLayout.findViewById(R.id.zg_time);
        View vi_fg = linearLayout.findViewById(R.id.vi_fg);
        // Shows the one-based child number on its own, e.g. "3" for childPosition 2.
        tv_item.setText("" + (childPosition + 1));
        final ListSlave listSlave = hasmap.get(alist.get(groupPosition)).get(childPosition);
        tv_count.setText(listSlave.getAcssItemName());

        // The vi_fg divider is hidden on the first child of each group and shown on the rest.
        if (0 == childPosition) {
            vi_fg.setVisibility(View.GONE);
        } else {
            vi_fg.setVisibility(View.VISIBLE);
        }
        Drawable left_yes = context.getResources().getDrawable(R.mipmap.yes);
        left_yes.setBounds(0, 0, left_yes.getMinimumWidth(), left_yes.getMinimumHeight());
        Drawable left_no = context.getResources().getDrawable(R.mipmap.no);
        left_no.setBounds(0, 0, left_no.getMinimumWidth(), left_no.getMinimumHeight());


        // For the previous result, a blank value or "3" reads "no problem to rectify", and "2"
        // reads "previous problem not rectified" in white on green. Any other code reads "previous
        // problem rectified".
        if (StringUtil.isBlank(listSlave.getAcssLastResult())) {
            tv_sc.setText("无问题需整改");
        } else {
            if (listSlave.getAcssLastResult().equals("2")) {
                tv_sc.setText("上次问题未整改");
                tv_sc.setTextColor(Color.WHITE);
                tv_sc.setBackgroundResource(R.drawable.btn_bg_green_radius);
            } else if (listSlave.getAcssLastResult().equals("3")) {
                tv_sc.setText("无问题需整改");
            } else {
                tv_sc.setText("上次问题已整改");
            }
        }

        // For the current result, a blank value or "2" reads "problem not rectified this time" in
        // white on green. Any other code reads "problem rectified this time".
        if (StringUtil.isBlank(listSlave.getAcssResult())) {
            tv_bc.setText("本次问题未整改");
            tv_bc.setTextColor(Color.WHITE);
            tv_bc.setBackgroundResource(R.drawable.btn_bg_green_radius);
        } else {
            if (listSlave.getAcssResult().equals("2")) {
                tv_bc.setText("本次问题未整改");
                tv_bc.setTextColor(Color.WHITE);
                tv_bc.setBackgroundResource(R.drawable.btn_bg_green_radius);
            } else {
                tv_bc.setText("本次问题已整改");
            }
        }
        // The footer li_zgz appears only on the last child of the last group. With two groups of
        // three items each, it shows at groupPosition 1, childPosition 2.
        if (groupPosition == alist.size() - 1 && childPosition == hasmap.get(alist.get(groupPosition)).size() - 1) {
            li_zgz.setVisibility(View.VISIBLE);
        } else li_zgz.setVisibility(View.GONE);

        // A blank rectify time shows "not evaluated". Otherwise DateUtil formats it as "completed
        // on <date>"; a parse failure only prints the stack trace and leaves the layout's text.
        if (StringUtil.isBlank(master.getAcsmRectifyTime())) {
            tv_time.setText("未评价");
        } else {
            try {
                tv_time.setText("于" + DateUtil.getMonthDate(master.getAcsmRectifyTime()) + "完成");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The evaluation time is handled the same way and shown in zg_time.
        if (StringUtil.isBlank(master.getAcsmEvaluateTime())) {
            zg_time.setText("未评价");
        } else {
            try {
                zg_time.setText("于" + DateUtil.getMonthDate(master.getAcsmEvaluateTime()) + "完成");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Listeners are attached on every child, though the footer is visible only on the last
        // one. Each listener opens the detail screen for the shared master.
        li_zg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "type" string labels the screen as rectification measures. The rectify text
                // and time go under "count" and "time", and the whole master under "master".
                bundle.putString("type", "整改措施");
                bundle.putString("count", master.getAcsmRectifyText());
                bundle.putString("time", master.getAcsmRectifyTime());
                bundle.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(context, AssessmentDeilActivity.class, bundle);
            }
        });
        li_zgxg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same keys as above, but carries the evaluation text and time under the
                // rectification-effect type.
                Bundle bundlexg = new Bundle();
                bundlexg.putString("type", "整改效果");
                bundlexg.putString("count", master.getAcsmEvaluateText());
                bundlexg.putString("time", master.getAcsmEvaluateTime());
                bundlexg.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(context, AssessmentDeilActivity.class, bundlexg);
            }
        });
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

}
