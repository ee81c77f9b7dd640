/*
 * Shows one assessment record and lets the user start a new assessment from it. afterCreate sets
 * up the toolbar and list, then initViewModel starts the detail query for the itemId extra.
 * loadResponseFinish routes each finished request by its id: a successful query fills the adapter,
 * and a successful re-create opens MdrSuperviseExecuteActivity on the newly returned id and closes
 * this screen.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.os.Bundle;
import android.view.View;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.adapter.mdr.MdrSuperviseDetailAdapter;
import com.melrivan.nisydgk.ui.widget.MeasuredLinearLayoutManager;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.QueryMdrDetailVModel;
import com.melrivan.nisydgk.viewmodel.ReCreateMdrVModel;
import com.net.framework.help.manager.JumpManager;

/**
 * 类描述：多耐菌评估复评 查看评估信息详情
 */

public class MdrSuperviseDetailActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener{


    private MdrSuperviseDetailAdapter adapter;
    private QueryMdrDetailVModel queryMdrDetailVModel;
    private ReCreateMdrVModel reCreateMdrVModel;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("评估详情");
        steToolbarRightText("再次评估");
        configRecyclerView();
        recyclerView.setLayoutManager(new MeasuredLinearLayoutManager(this));
        // The null check keeps a single adapter per activity instance.
        if (adapter == null) {
            adapter = new MdrSuperviseDetailAdapter(this);
            recyclerView.setAdapter(adapter);
        }
        // The listener reads reCreateMdrVModel only when tapped; initViewModel assigns it later in
        // this same afterCreate, so the field is set before any tap can happen.
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reCreateMdrVModel.reCreateMdrSupervise();
            }
        });
        initViewModel();
    }

    /**
     * Both view models take the itemId extra as amsmId and report back through loadResponseFinish.
     * Only the detail query starts here; the re-create request waits for the toolbar tap.
     */
    private final void initViewModel() {
        queryMdrDetailVModel = new QueryMdrDetailVModel(this);
        queryMdrDetailVModel.setVmResponseListener(this);
        queryMdrDetailVModel.amsmId= getIntent().getExtras().getLong("itemId");
        queryMdrDetailVModel.queryMdrDetailItem();
        reCreateMdrVModel = new ReCreateMdrVModel(this);
        reCreateMdrVModel.setVmResponseListener(this);
        reCreateMdrVModel.amsmId= getIntent().getExtras().getLong("itemId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdr_supervise_detail;
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // 105: detail query finished; a failed query leaves the screen empty
        if (requestId == HttpMethods.REQUEST_ID_QUERYMDRDETAILITEM && queryMdrDetailVModel.isLoadSuccess()) {
            adapter.setMultipleResistantBean(queryMdrDetailVModel.multipleResistantBean);
        }
        // 108: re-assessment created; a failed request stays on this screen
        if (requestId == HttpMethods.REQUEST_ID_RECREATEMDRSUPERVISE && reCreateMdrVModel.isLoadSuccess()) {
            Bundle bundle = new Bundle();
            // The id from the re-create response is passed on, not the one shown here, so the
            // execute screen loads the new assessment.
            bundle.putLong("itemId", reCreateMdrVModel.reAmsmId);
            JumpManager.getInstance().jumpFromTo(this, MdrSuperviseExecuteActivity.class, bundle);
            // Finishing here keeps back navigation from the execute screen from returning to the
            // old detail.
            finish();
        }
    }
}
