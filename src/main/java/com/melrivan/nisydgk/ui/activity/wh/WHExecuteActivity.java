/*
 * Shows one hand-hygiene survey record held in Session.getInstance().whRecord, either loading its
 * saved results or starting with a fresh row. The user can add rows, save them as a draft or
 * submit them. Rows live in WHExecuteAdapter.listSurvey, which every method here reads or
 * replaces. Save and submit flatten the rows into JSON on WHSaveVModel; when that finishes, a
 * refresh event is posted to the list screen and this screen closes.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.melrivan.nisydgk.constant.RxBusConstant;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.wh.WHExecuteAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.WHSaveVModel;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.rx.RxBus;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.GsonUtil;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该页面就两种状态, 已调查(查看模式) or 本次调查(编辑模式)
 * 状态value存到executeStatus键中，传入不同的值显示不同界面
 * 默认为已调查模式
 * */
public class WHExecuteActivity extends BaseActivity implements View.OnClickListener,BaseViewModel.ViewModelResponseListener {

    public static final int WHEXECUTE_STATUS_JXDC = 0;

    public static final int WHEXECUTE_STATUS_NEW =1;

    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.rel_content)
    public RelativeLayout relContent;

    private WHExecuteAdapter whExecuteAdapter;

    /**
     * Either WHEXECUTE_STATUS_JXDC (load saved results) or WHEXECUTE_STATUS_NEW (start with one
     * empty row), read from the executeStatus extra.
     */
    private int whExecuteStatus;

    WHSaveVModel whSaveVModel;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // whRecord must already be set in Session, as WHListActivity does before launching this
        // screen; its fields supply the title here and the request fields on save.
        steToolBarTitle(Session.getInstance().whRecord.getDepName());
        steToolbarRightText("添加调查时机");
        setToolbarRightTextOnClickListener(this);
        // The adapter is created before the mode branch below because both addNewSurvey and the
        // result request use whExecuteAdapter.listSurvey.
        configRecyclerView();
        bindExecuteAdapter();
        initVModel();
        whExecuteStatus=getIntent().getIntExtra("executeStatus",WHEXECUTE_STATUS_JXDC);
        if(whExecuteStatus==WHEXECUTE_STATUS_NEW){
            addNewSurvey();
        }else {
            requsetWHRecordList();
        }
    }

    private final void initVModel() {
        whSaveVModel = new WHSaveVModel(this);
        whSaveVModel.setVmResponseListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wh_execute;
    }

    /**
     * 绑定adapter
     */
    private void bindExecuteAdapter() {
        if (recyclerView != null) {
            if (whExecuteAdapter == null) {
                whExecuteAdapter = new WHExecuteAdapter(this);
                recyclerView.setAdapter(whExecuteAdapter);
            } else {
                whExecuteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @OnClick({R.id.btn_save,R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit sends req_status "1" and needs every row to have model, moment and work type
            // filled in. Save sends "0" and only needs a non-empty list.
            case R.id.btn_submit:
                if(whExecuteAdapter.listSurvey.size()==0){
                    UIUtils.shortToast("调查记录不能为空!");
                    return;
                }
                if(isSurveyArrayItemHaveEmpty()){
                    new AlertDialog(this).builder()
                            .setMsg("您有调查内容未完成,请继续完成!")
                            .show();
                }else {
                    whSaveVModel.req_status="1";
                    requestWHSave();
                }
                break;
            case R.id.toolbar_right_text:
                addNewSurvey();
                break;
            case R.id.btn_save:
                if(whExecuteAdapter.listSurvey.size()==0){
                    UIUtils.shortToast("调查记录不能为空!");
                    return;
                }
                whSaveVModel.req_status="0";
                requestWHSave();
                break;
        }
    }

    private final void addNewSurvey(){
        WashHandSurvey tempSurvey = new WashHandSurvey();
        tempSurvey.setWorkTypeName("");
        tempSurvey.setMomentName("");
        tempSurvey.setModelName("");
        //increment momentTimes
        int momentNumber =Integer.parseInt(Session.getInstance().whRecord.getMomentTimes());
        Session.getInstance().whRecord.setMomentTimes((momentNumber+1)+"");
        //添加一条调查记录
        tempSurvey.setGroupId(((int)((Math.random()*9+1)*100000))+"");
        // Evaluated left to right, so with two rows present size()+1 is 3 before concatenation,
        // giving "3".
        tempSurvey.setSerialNum(whExecuteAdapter.listSurvey.size()+1+"");
        whExecuteAdapter.listSurvey.add(tempSurvey);
        whExecuteAdapter.notifyDataSetChanged();
    }

    private final void requestWHSave() {
        whSaveVModel.req_depNo = Session.getInstance().whRecord.getDepNo();
        whSaveVModel.req_depName = Session.getInstance().whRecord.getDepName();
        whSaveVModel.req_id = Session.getInstance().whRecord.getId();
        whSaveVModel.req_startTime = Session.getInstance().whRecord.getStartTime();
        List<WashHandSurvey> tempListSurvey = new ArrayList<>();
        // Each row expands into the entries of its getMomentArray(); all of them go into one flat
        // list, in row order, serialized into req_params.
        for(WashHandSurvey washHandSurvey:whExecuteAdapter.listSurvey)
            tempListSurvey.addAll(washHandSurvey.getMomentArray());
        whSaveVModel.req_params = GsonUtil.toJson(tempListSurvey);
        whSaveVModel.hwSave();
    }

    /**
     * whSaveVModel gets this activity as its listener in initVModel. WH_WDC_LIST_REFRESH is the
     * event WHListActivity's RxBus subscription waits for to reload its list.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        RxBus.getDefault().post(RxBusConstant.WH_WDC_LIST_REFRESH);
        onBackPressed();
    }

    /**
     * 根据ID获取这次调查结果
     */
    private final void requsetWHRecordList() {
        HttpMethods.getInstance().hwResultListById(new ProgressSubscriber<LqtResponse<List<WashHandSurvey>>>(this,true) {
            @Override
            public void onError(Throwable e) {
                // On failure the empty view is shown only when no rows are present.
                enabledNullView(whExecuteAdapter.listSurvey.size()==0?View.VISIBLE:View.GONE,getString(R.string.wh_null));
            }

            @Override
            public void onNext(LqtResponse<List<WashHandSurvey>> listLqtResponse) {
                if(listLqtResponse.responseResult()){
                    combinResponseListData(listLqtResponse.getData());
                    enabledNullView(whExecuteAdapter.listSurvey.size()==0?View.VISIBLE:View.GONE,getString(R.string.wh_null));
                    whExecuteAdapter.notifyDataSetChanged();
                }
            }
        }, Session.getInstance().whRecord.getId());
    }

    /**
     * 数据重组
     */
    private final void combinResponseListData(List<WashHandSurvey> listWH) {
        List<WashHandSurvey> listWHSurvey = new ArrayList<>();
        if (listWH != null) {
            for (WashHandSurvey wh : listWH) {
                WashHandSurvey tempWHSurvey = listWHSurvey.size() == 0 ? null : listWHSurvey.get(listWHSurvey.size() - 1);
                if (tempWHSurvey != null) {
                    if (tempWHSurvey.getGroupId().equals(wh.getGroupId())) {
                        tempWHSurvey.setWsMoment(tempWHSurvey.getWsMoment() + "," + wh.getWsMoment());
                        tempWHSurvey.setMomentName(tempWHSurvey.getMomentName() + "," + wh.getMomentName());
                    } else {
                        listWHSurvey.add(wh);
                    }
                } else {
                    listWHSurvey.add(wh);
                }
            }
        }
        whExecuteAdapter.listSurvey = listWHSurvey;
        whExecuteAdapter.notifyDataSetChanged();
    }

    /**
     * 判断调查都记录是否执行完毕
     */
    private final boolean isSurveyArrayItemHaveEmpty(){
        boolean haveEmpty = false;
        for(WashHandSurvey whSurvey : whExecuteAdapter.listSurvey){
            if(StringUtil.isBlank(whSurvey.getWsModel())||StringUtil.isBlank(whSurvey.getWsMoment())||StringUtil.isBlank(whSurvey.getWorkType())){
                haveEmpty=true;
                break;
            }
        }
        return haveEmpty;
    }
}
