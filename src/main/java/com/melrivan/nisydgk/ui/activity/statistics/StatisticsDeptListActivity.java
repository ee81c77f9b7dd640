/*
 * Lets the user mark departments in a list and saves the marks into the session user as a comma
 * list. On create it starts a department load and sets up the adapter. When the load finishes, ids
 * already in the user's saved list are marked before the list is shown. Tapping a row flips its
 * mark, and the submit button writes every marked id back and closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.dept.DeptListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDeptVModel;

import java.util.List;

public class StatisticsDeptListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,AdapterView.OnItemClickListener {


    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.lv_dept)
    ListView lvDept;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ygzdept_list;
    }

    private DeptListAdapter deptListAdapter;
    private GetDeptVModel getDeptVModel;
    private final void initDeptListAdapter(){
        deptListAdapter = new DeptListAdapter(this,true);
        lvDept.setAdapter(deptListAdapter);
        lvDept.setOnItemClickListener(this);
    }

    private final void loadDeptList(){
        if (getDeptVModel ==null){
            getDeptVModel = new GetDeptVModel(this);
        }
        getDeptVModel.req_depType = "1";
        getDeptVModel.setVmResponseListener(this);
        getDeptVModel.loadDeptList();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnSubmit.setText("查询");
        loadDeptList();
        initDeptListAdapter();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HospDept hospDept = deptListAdapter.getItem(position);
        // isGZDept decides which way the flag is written: true gives "0", false gives "1";
        // notifyDataSetChanged then redraws the rows.
        if (hospDept.isGZDept()){
            hospDept.setBusinessFlag("0");
        }else{
            hospDept.setBusinessFlag("1");
        }
        deptListAdapter.notifyDataSetChanged();
    }

    private final void  setGZDept(){
        StringBuffer deptIds = new StringBuffer("");
        for (HospDept hospDept : deptListAdapter.getListHospDept()){
            if (hospDept.isGZDept()){
                // Each marked id is followed by a comma, so ids 3 and 7 give "3,7," and no marks
                // give an empty string.
                deptIds.append(hospDept.getDepId()).append(",");
            }
        }
        String selectedDept = deptIds.toString();
        User user = Session.getInstance().getUser();
        user.setDeplist(selectedDept);
        Session.getInstance().updateUser(user);
    }
    @OnClick(R.id.btn_submit)
    public void onClick() {
        setGZDept();
        finish();
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Responses for any other request id are ignored.
        if (requestId == getDeptVModel.requestId){
            List<HospDept> list = getDeptVModel.listHospDept;
            String deptList = Session.getInstance().getUser().getDeplist();//已选的科室
            if (deptList!=null){
                    // Saved ids are matched against every loaded department. E.g. "3,7," splits to
                    // ["3","7"] because split drops trailing empty entries, and the rows with
                    // those ids get flag "1".
                    String[] selectArray = deptList.split(",");
                    for (int i = 0; i < selectArray.length; i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if(list.get(j).getDepId().equals(selectArray[i])){
                                list.get(j).setBusinessFlag("1");
                            }
                        }
                    }
            }
            // On a failed load the adapter keeps its current rows.
            if (getDeptVModel.isLoadSuccess()){
                deptListAdapter.setListHospDept(list);
            }
        }
    }
}
