/*
 * Lets the user choose which departments to follow and sends that choice to the server.
 * Departments load through GetDeptVModel with type "1" into a checkable adapter, and each tap
 * toggles an item's follow flag locally. Submit collects the followed ids and sends them through
 * SetDeptIdsVModel. Both view models report to the single loadResponseFinish, which separates the
 * replies by requestId. A successful save posts a refresh event on RxBus and leaves the screen.
 */
package com.melrivan.nisydgk.ui.activity.dept;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.constant.RxBusConstant;
import com.melrivan.nisydgk.ui.adapter.dept.DeptListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDeptVModel;
import com.melrivan.nisydgk.viewmodel.SetDeptIdsVModel;
import com.net.framework.help.rx.RxBus;
import com.net.framework.help.utils.UIUtils;

public class YGZDeptListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,AdapterView.OnItemClickListener{

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.lv_dept)
    ListView lvDept;

    private DeptListAdapter deptListAdapter;

    private GetDeptVModel getDeptVModel;
    private SetDeptIdsVModel setDeptIdsVModel;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("关注科室");
        ButterKnife.bind(this);
        initDeptListAdapter();
        loadDeptList();
    }

    private final void initDeptListAdapter(){
        deptListAdapter = new DeptListAdapter(this, true);
        lvDept.setAdapter(deptListAdapter);
        lvDept.setOnItemClickListener(this);
    }

    private final void loadDeptList(){
        if(getDeptVModel == null)getDeptVModel = new GetDeptVModel(this);
        getDeptVModel.req_depType = "1";
        getDeptVModel.setVmResponseListener(this);
        getDeptVModel.loadDeptList();
    }

    /**
     * The save view model is created on the first submit only. That is why loadResponseFinish
     * null-checks it.
     */
    private final void setGZDept(){
        if(setDeptIdsVModel == null)setDeptIdsVModel = new SetDeptIdsVModel(this);
        setDeptIdsVModel.setVmResponseListener(this);
        // For followed ids 3 and 7 the loop builds "3,7,", with a trailing comma. With no followed
        // items it sends "".
        StringBuffer deptIds = new StringBuffer("");
        for(HospDept hospDept : deptListAdapter.getListHospDept()){
            if(hospDept.isGZDept()){
                deptIds.append(hospDept.getDepId()).append(",");
            }
        }
        setDeptIdsVModel.req_deptIds = deptIds.toString();
        setDeptIdsVModel.setDeptIds();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ygzdept_list;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        setGZDept();
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Matching on requestId stops a save reply from being treated as a list reply.
        if(requestId == getDeptVModel.requestId) {
            if (getDeptVModel.isLoadSuccess()) {
                deptListAdapter.setListHospDept(getDeptVModel.listHospDept);
            }
        }
        // setDeptIdsVModel stays null until the first submit, so a list reply that arrives before
        // any save must not read it.
        if(setDeptIdsVModel != null)
        if(requestId == setDeptIdsVModel.requestId){
            if(setDeptIdsVModel.isLoadSuccess()){
                // The refresh event is posted before leaving so that subscribers reload with the
                // new followed set. A failed save keeps the screen open with the user's marks
                // intact.
                RxBus.getDefault().post(RxBusConstant.MDR_SUPERVISE_LIST_REFRESH_ALL);
                onBackPressed();
                UIUtils.shortToast("关注成功!");
            }else{
                UIUtils.shortToast("关注失败!");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A followed item gets "0" and any other item gets "1". notifyDataSetChanged redraws the
        // rows so each mark matches its flag. Nothing reaches the server until submit.
        if(deptListAdapter.getListHospDept().get(position).isGZDept())deptListAdapter.getListHospDept().get(position).setBusinessFlag("0");
        else deptListAdapter.getListHospDept().get(position).setBusinessFlag("1");
        deptListAdapter.notifyDataSetChanged();
    }
}
