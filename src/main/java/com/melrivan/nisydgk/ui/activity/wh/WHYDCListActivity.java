/*
 * Lists hand-hygiene records fetched by WHRecordVModel with a fixed status filter, and lets the
 * user open or delete each one. Two view models, one for the list and one for deletion, report
 * through the single loadResponseFinish callback, which tells them apart by requestId. A
 * successful list load replaces the adapter's rows; a successful delete removes the matching row
 * locally instead of refetching. Tapping a row stores the record in Constant.record and opens
 * WHYDCDetailActivity, and onResume refetches so the list refreshes whenever the screen comes back
 * to the foreground. Both view models must be created in initViewModel before any request is sent.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.ui.activity.dept.YGZDeptListActivity;
import com.melrivan.nisydgk.ui.adapter.wh.WHListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.WHRecordDeleteVModel;
import com.melrivan.nisydgk.viewmodel.WHRecordVModel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.UIUtils;

/**
 * 已完成调查的手卫生记录列表
 */
public class WHYDCListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener, WHListAdapter.WHRecordItemClickListener {

    private WHRecordDeleteVModel whRecordDeleteVModel;

    private WHRecordVModel whRecordVModel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private WHListAdapter whListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wh_ydc_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        steToolBarTitle("已完成调查");
        steToolbarRightText("关注科室");
        // The right-hand toolbar text opens YGZDeptListActivity; it sends no data.
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpManager.getInstance().jumpFromTo(WHYDCListActivity.this, YGZDeptListActivity.class);
            }
        });

        // View models, layout manager, adapter and the first request are set up only when binding
        // produced recyclerView.
        if (recyclerView != null) {
            initViewModel();
            configRecyclerView();
            bindWHListAdapter();
            requsetWHRecordList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume picks up records changed on other screens.
        requsetWHRecordList();
    }

    private final void initViewModel() {
        whRecordDeleteVModel = new WHRecordDeleteVModel(this);
        whRecordDeleteVModel.setVmResponseListener(this);
        whRecordVModel = new WHRecordVModel(this);
        whRecordVModel.setVmResponseListener(this);
        // The status filter is set once here, before any request, and is reused by every later
        // hwRecordList call.
        whRecordVModel.req_status = "1";
    }

    private final void requsetWHRecordList() {
        whRecordVModel.hwRecordList();
    }

    private final void requestWHRecordDelete(Long recordId) {
        whRecordDeleteVModel.req_whId = recordId;
        whRecordDeleteVModel.hwRecordDelete();
    }

    private void bindWHListAdapter() {
        if (recyclerView != null) {
            if (null == whListAdapter) { // 适配器未创建时进行初始化
                whListAdapter = new WHListAdapter(this, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(whListAdapter);
            } else {
                whListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void loadResponseFinish(int requestId) {

        // Both view models share this listener, so requestId decides which response arrived. A
        // failed list load leaves the rows already shown unchanged.
        if (requestId == whRecordVModel.requestId && whRecordVModel.isLoadSuccess()) {
            whListAdapter.setListDcwh(whRecordVModel.response_whRecordList);
            // The empty-state view is shown only when the new list has no rows, and hidden
            // otherwise.
            enabledNullView(whListAdapter.listDcwh.size() == 0 ? View.VISIBLE : View.GONE, getString(R.string.mdr_null));
            whListAdapter.notifyDataSetChanged();
        }
        if (requestId == whRecordDeleteVModel.requestId) {
            if (whRecordDeleteVModel.isLoadSuccess()) {
                UIUtils.shortToast("删除成功!");
                // req_whId still holds the id set in requestWHRecordDelete, so the row removed
                // locally is the one the server was asked to delete.
                delete(whRecordDeleteVModel.req_whId);
                enabledNullView(whListAdapter.listDcwh.size() == 0 ? View.VISIBLE : View.GONE, getString(R.string.mdr_null));

            } else {
                UIUtils.shortToast("删除失败!");
            }
        }
    }

    private final void delete(Long whId) {
        // -88 marks "not found". The loop has no break, so if ids repeat, the last matching index
        // wins.
        int deltePosition = -88;
        for (int i = 0; i < whListAdapter.listDcwh.size(); i++) {
            // Record ids are strings, so the Long is turned into text before comparing; for
            // example whId 42 matches the id "42".
            if (whListAdapter.listDcwh.get(i).getId().equals(whId + "")) {
                deltePosition = i;
            }
        }
        if (deltePosition != -88) {
            whListAdapter.listDcwh.remove(deltePosition);
            whListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(WashHandRecord whRecord) {
        // Only the id goes into the bundle under "rid"; the full record reaches the detail screen
        // through the static Constant.record.
        Constant.record= whRecord;
        Bundle bundle = new Bundle();
        bundle.putString("rid",whRecord.getId());
        JumpManager.getInstance().jumpFromTo(WHYDCListActivity.this, WHYDCDetailActivity.class,bundle);
    }

    @Override
    public void onRemovedItemClickListener(WashHandRecord whRecord) {
        // The string id is parsed to a Long for the delete request; an id that is not numeric
        // makes parseLong throw NumberFormatException.
        requestWHRecordDelete(Long.parseLong(whRecord.getId()));
    }
}
