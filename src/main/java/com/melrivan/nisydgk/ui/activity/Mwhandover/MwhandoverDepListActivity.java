/*
 * Lists hospital departments so the user can pick one, then opens MwhandoverMainActivity with that
 * department and closes itself. afterCreate wires the adapter and the item click listener before
 * it asks GetDeptVModel for the list. loadResponseFinish fills the adapter only when the model
 * reports success, so a failed load leaves the list empty. A tap maps the row position to the
 * adapter's HospDept and passes its name and id on.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.ui.adapter.dept.DeptListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDeptVModel;
import com.net.framework.help.manager.JumpManager;

public class MwhandoverDepListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener , AdapterView.OnItemClickListener{
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("选择科室");
        // Binding here fills lvDept, which initDeptListAdapter uses on the next line.
        ButterKnife.bind(this);
        initDeptListAdapter();
        loadDeptList();
    }

    private final void initDeptListAdapter(){
        deptListAdapter = new DeptListAdapter(this,false);
        lvDept.setAdapter(deptListAdapter);
        lvDept.setOnItemClickListener(this);
    }
    private static final int DEPT_ACTIVITY_STATUS_WASHHAND = 0;
    private static final int DEPT_ACTIVITY_STATUS_USERINFO = 1;

    private static int deptActivityStatus = DEPT_ACTIVITY_STATUS_WASHHAND;

    private final void loadDeptList() {
        // The model is created once and then reused if the list is loaded again.
        if (getDeptVModel == null)
        {
            getDeptVModel = new GetDeptVModel(this);
        }
        getDeptVModel.req_depType ="0";
        getDeptVModel.setVmResponseListener(this);
        getDeptVModel.loadDeptList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosp_dept_list;
    }


    @Override
    public void loadResponseFinish(int requestId) {
        if (getDeptVModel.isLoadSuccess()) {
            deptListAdapter.setListHospDept(getDeptVModel.listHospDept);
        }
    }
    private GetDeptVModel                       getDeptVModel;
    private DeptListAdapter deptListAdapter;
    @Bind(R.id.lv_dept)
    ListView lvDept;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current list, which is the one set in
        // loadResponseFinish.
        HospDept hospDept = deptListAdapter.getItem(position);
        Bundle b = new Bundle();
        // The keys "depname" and "depid" are the names the receiving screen has to read from the
        // bundle.
        b.putString("depname",hospDept.getDepName());
        b.putString("depid",hospDept.getDepId());
        JumpManager.getInstance().jumpFromTo(MwhandoverDepListActivity.this,
                MwhandoverMainActivity.class,b);
        // Finishing here means Back from the next screen does not return to this list.
        finish();
    }
}
