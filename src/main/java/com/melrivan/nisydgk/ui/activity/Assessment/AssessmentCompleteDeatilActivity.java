/*
 * Shows a completed assessment read from the MasterList passed in the extras under "malist". The
 * toolbar takes the department name, and the record's slave items are grouped by group name into
 * an expandable list with every group opened. Two rows open the same detail screen, filled with
 * either the rectification text and time or the evaluation text and time from the master record.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.MasterList;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentCompletedeatilAdapter;
import com.net.framework.help.manager.JumpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AssessmentCompleteDeatilActivity extends BaseActivity {
    @Bind(R.id.ex_com)
    ExpandableListView ex_com;
    AssessmentCompletedeatilAdapter assessmentCompletedeatilAdapter;
    MasterList masterList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compdele;
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
    }
    public void initview(){
        // The caller must put the list under "malist"; the title, the two detail rows and the list
        // content all read from it.
        masterList =(MasterList) getIntent().getSerializableExtra("malist");
        steToolBarTitle(masterList.getMaster().getDeptName()+"督导评价表内容");
        // The group arrow and the dividers are removed, so the adapter's own row views are the
        // only thing drawn.
        ex_com.setGroupIndicator(null);
        ex_com.setDivider(null);
        adapter(masterList);
    }
    @OnClick({R.id.li_zg, R.id.li_zgxg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_zg:
                Bundle bundle=new Bundle();
                bundle.putString("type","整改评价");
                bundle.putString("count", masterList.getMaster().getAcsmRectifyText());
                bundle.putString("time",masterList.getMaster().getAcsmRectifyTime());
                bundle.putSerializable("master",masterList.getMaster());
                JumpManager.getInstance().jumpFromTo(AssessmentCompleteDeatilActivity.this,AssessmentDeilActivity.class,bundle);
                break;
            case R.id.li_zgxg:
                Bundle bundlexg=new Bundle();
                bundlexg.putString("type","整改效果");
                bundlexg.putString("count", masterList.getMaster().getAcsmEvaluateText());
                bundlexg.putString("time",masterList.getMaster().getAcsmEvaluateTime());
                bundlexg.putSerializable("master",masterList.getMaster());
                JumpManager.getInstance().jumpFromTo(AssessmentCompleteDeatilActivity.this,AssessmentDeilActivity.class,bundlexg);
                break;
        }
    }
    /**
     * Groups items by group name, keeping input order within each group. For example, names A, B,
     * A give A with items 0 and 2 and B with item 1. The group order comes from the HashMap's key
     * order, which need not match the order of first appearance.
     */
    public void adapter(MasterList masterList){
        ArrayList<ListSlave> li = masterList.getListSlave();
        HashMap<String, ArrayList<ListSlave>> map = new HashMap<String, ArrayList<ListSlave>>();
        for (int i = 0; i < li.size(); i++) {
            if (!map.containsKey(li.get(i).getAcssGroupName())) {
                ArrayList<ListSlave> alist=new ArrayList<ListSlave>();
                alist.add(li.get(i));
                map.put(li.get(i).getAcssGroupName(),alist );
            } else {
                map.get(li.get(i).getAcssGroupName()).add(li.get(i));
            }
        }
        ArrayList<String> list = new ArrayList<String>();
        Set<String> set=map.keySet();
        for (String s: set) {
            list.add(s);
        }
        // Besides the group names and the map, the adapter also receives the total item count and
        // the master record.
        assessmentCompletedeatilAdapter=new AssessmentCompletedeatilAdapter(list,map,this,li.size(),masterList.getMaster());
        ex_com.setAdapter(assessmentCompletedeatilAdapter);
        // Every group is expanded once the adapter is set, so all items are visible without any
        // taps.
        for(int i=0;i<assessmentCompletedeatilAdapter.getGroupCount();i++) {
            ex_com.expandGroup(i);
        }
    }
}
