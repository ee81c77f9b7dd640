/*
 * Lets the user pick a department for the assessment form chosen on the previous screen, then
 * creates the assessment. GetDeptVModel loads the full department list into DeptListAdapter;
 * typing in et_se narrows the shown list by name. Tapping a department opens a confirmation
 * dialog, and on confirm AssessmentCreateVmodel sends the department id, the department name and
 * the form's acstId. Both view models report to loadResponseFinish, which closes the screen once
 * the create request answers. initDeptListAdapter runs before loadDeptList, and getDeptVModel does
 * not exist until loadDeptList has run.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.AsseSSmentCreate;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.ui.adapter.dept.DeptListAdapter;
import com.melrivan.nisydgk.viewmodel.AssessmentCreateVmodel;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDeptVModel;
import com.net.framework.help.dialog.AlertDialog;

import java.util.ArrayList;

public class AssessmentDepListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,
        AdapterView.OnItemClickListener {

    private final static int DEPT_ACTIVITY_STATUS_WASHHAND = 0;//洗手记录
    private final static int DEPT_ACTIVITY_STATUS_USERINFO = 1;//自己的科室

    private static int deptActivityStatus = DEPT_ACTIVITY_STATUS_WASHHAND;

    @Bind(R.id.lv_dept)
    ListView lvDept;
    @Bind(R.id.et_se)
    EditText et_se;
    /**
     * The form picked on the previous screen, read from the "name" extra; if that extra is
     * missing, confirming a department fails when acstId is read.
     */
    AsseSSmentCreate name;
    private DeptListAdapter deptListAdapter;
    private GetDeptVModel getDeptVModel;
    private AlertDialog dialog;
    private AssessmentCreateVmodel assessmentCreateVmodel;
    /**
     * Reused for every keystroke and handed to the adapter, so the adapter and this list are the
     * same object while a filter is active.
     */
    public   ArrayList<HospDept> list = new ArrayList<>();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("选择科室");
        ButterKnife.bind(this);
        name=(AsseSSmentCreate)this.getIntent().getSerializableExtra("name");
        initDeptListAdapter();
        loadDeptList();
    }

    private final void initDeptListAdapter() {
        deptListAdapter = new DeptListAdapter(this,false );
        lvDept.setAdapter(deptListAdapter);
        lvDept.setOnItemClickListener(this);
        // The create model reports to the same listener as the department model and is told apart
        // there by its request id.
        assessmentCreateVmodel = new AssessmentCreateVmodel(this);
        assessmentCreateVmodel.setVmResponseListener(this);



        // filter the department list by the typed name
        et_se.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing first keeps matches from piling up across keystrokes.
                list.clear();

                // Each change scans the full loaded list rather than the last result, so deleting
                // characters brings matches back. String.contains is case-sensitive, and empty
                // text matches every department.
                for (int i = 0; i <getDeptVModel.listHospDept.size(); i++) {
                    if (getDeptVModel.listHospDept.get(i).getDepName().contains(s.toString())) {
                        list.add(getDeptVModel.listHospDept.get(i));
                    }

                }
                deptListAdapter.setListHospDept(list);
                // The adapter is set on the list again after its data is replaced.
                lvDept.setAdapter(deptListAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private final void loadDeptList() {
        // The model is created only once and reused on any later call.
        if (getDeptVModel == null) {
            getDeptVModel = new GetDeptVModel(this);
        }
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
        // This callback is shared by both view models, and the success check reads the department
        // model whichever request has finished.
        if (getDeptVModel.isLoadSuccess()) {
            deptListAdapter.setListHospDept(getDeptVModel.listHospDept);
        }
        // Only the create request's id closes the screen; a department-list response leaves it
        // open.
        if (requestId==HttpMethods.REQUEST_ID_CREATE)
            finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is resolved against the adapter's current data, which is the filtered
            // list while a search is active.
            final HospDept hospDept = deptListAdapter.getItem(position);

            dialog = new AlertDialog(AssessmentDepListActivity.this);
            dialog.builder();
            dialog.setTitle("提示");
            dialog.setMsg("是否创建" + hospDept.getDepName() + "考核评价表");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three create parameters are set before create() is called, and the
                    // form's acstId is sent as text.
                    assessmentCreateVmodel.setDepid(hospDept.getDepId());
                    assessmentCreateVmodel.setDepname(hospDept.getDepName());
                    assessmentCreateVmodel.setAsctid(name.getAcstId().toString());
                    assessmentCreateVmodel.create();
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.show();
    }
}
