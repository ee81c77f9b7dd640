/*
 * Lists hospital departments for starting a hand-hygiene session and opens the execution screen
 * for the chosen one. afterCreate binds the views, attaches the adapter and starts a department
 * request through GetDeptVModel. That request reports back through loadResponseFinish, which fills
 * the adapter. A tap builds a fresh WashHandRecord in the shared Session from the logged-in user
 * and the tapped department, then moves to WHExecuteActivity and closes this screen.
 */
package com.melrivan.nisydgk.ui.activity.dept;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.wh.WHExecuteActivity;
import com.melrivan.nisydgk.ui.adapter.dept.DeptListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDeptVModel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.DateUtil;

/**
 * 手卫活动时选择科室
 */

public class HospDeptListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,AdapterView.OnItemClickListener{

    private static final int DEPT_ACTIVITY_STATUS_WASHHAND = 0;//手卫
    private static final int DEPT_ACTIVITY_STATUS_USERINFO = 1;//个人信息
    private static int deptActivityStatus = DEPT_ACTIVITY_STATUS_WASHHAND;

    @Bind(R.id.lv_dept)
    ListView lvDept;


    private DeptListAdapter deptListAdapter;

    private GetDeptVModel getDeptVModel;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("选择科室");
        // Binding has to happen before initDeptListAdapter, because that method uses lvDept.
        ButterKnife.bind(this);
        initDeptListAdapter();
        loadDeptList();
    }

    private final void initDeptListAdapter(){
        deptListAdapter = new DeptListAdapter(this, false);
        lvDept.setAdapter(deptListAdapter);
        lvDept.setOnItemClickListener(this);
    }

    private final void loadDeptList(){
        // The view model is created once and then reused. The listener is set before loadDeptList
        // so the reply reaches this activity. Department type "0" is sent here, where the follow
        // screen sends "1".
        if(getDeptVModel == null)getDeptVModel = new GetDeptVModel(this);
        getDeptVModel.req_depType = "0";
        getDeptVModel.setVmResponseListener(this);
        getDeptVModel.loadDeptList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosp_dept_list;
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Only the success case is handled; on failure the adapter keeps whatever list it already
        // had.
        if(getDeptVModel.isLoadSuccess()){
            deptListAdapter.setListHospDept(getDeptVModel.listHospDept);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new record replaces any record already in the session, so each tap starts fresh.
        // position indexes the adapter's own list, which is the list the ListView shows.
        Session.getInstance().whRecord = new WashHandRecord();
        Session.getInstance().whRecord.setUserId(Session.getInstance().getUser().getUserid());
        Session.getInstance().whRecord.setUnitId(Session.getInstance().getUser().getUnitid());
        Session.getInstance().whRecord.setStartTime(DateUtil.getCurrentDateTime());
        Session.getInstance().whRecord.setDepNo(deptListAdapter.getListHospDept().get(position).getDepId());
        Session.getInstance().whRecord.setDepName(deptListAdapter.getListHospDept().get(position).getDepName());
        // A new record starts with momentTimes "0".
        Session.getInstance().whRecord.setMomentTimes("0");
        Bundle bundle = new Bundle();
        bundle.putInt("executeStatus", 1);
        JumpManager.getInstance().jumpFromTo(this, WHExecuteActivity.class, bundle);
        // finish removes this picker, so pressing back on the execution screen skips past it.
        finish();
    }
}
