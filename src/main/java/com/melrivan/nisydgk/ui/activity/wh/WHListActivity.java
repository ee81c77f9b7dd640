/*
 * Lists hand-hygiene records fetched with req_status "0". From the list the user can open a
 * record, delete one, start a new one from department selection, or jump to the surveyed list.
 * WHRecordVModel and WHRecordDeleteVModel share this activity as their listener, so
 * loadResponseFinish tells them apart by requestId. An RxBus subscription reloads the list
 * whenever WH_WDC_LIST_REFRESH is posted, as WHExecuteActivity does after saving. onDestroy ends
 * that subscription.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.constant.RxBusConstant;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.dept.HospDeptListActivity;
import com.melrivan.nisydgk.ui.adapter.wh.WHListAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.WHRecordDeleteVModel;
import com.melrivan.nisydgk.viewmodel.WHRecordVModel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.rx.RxBus;
import com.net.framework.help.utils.UIUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WHListActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,WHListAdapter.WHRecordItemClickListener{

    @Bind(R.id.btn_new)
    Button btnNew;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private WHListAdapter whListAdapter;

    private Subscription rxSubscription;

    private WHRecordVModel whRecordVModel;
    private WHRecordDeleteVModel whRecordDeleteVModel;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        steToolBarTitle("手卫生调查");
        steToolbarRightText("已调查列表");

        // Everything, including the RxBus subscription, is set up only when the recycler view was
        // bound. initViewModel must run before requsetWHRecordList, which uses whRecordVModel.
        if(recyclerView!=null){
            initViewModel();
            configRecyclerView();
            bindWHListAdapter();
            requsetWHRecordList();

            setToolbarRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpManager.getInstance().jumpFromTo(WHListActivity.this, WHYDCListActivity.class);
                }
            });

            // Because of observeOn, events arrive on the main thread, so the reload can touch
            // views. Other Integer values posted on the bus are ignored.
            rxSubscription = RxBus.getDefault()
                    .toObservable(Integer.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer passInteger) {
                            if(passInteger==RxBusConstant.WH_WDC_LIST_REFRESH){
                                requsetWHRecordList();
                            }
                        }
                    });
        }

    }

    private final void initViewModel() {
        whRecordDeleteVModel = new WHRecordDeleteVModel(this);
        whRecordDeleteVModel.setVmResponseListener(this);

        whRecordVModel = new WHRecordVModel(this);
        whRecordVModel.setVmResponseListener(this);
        whRecordVModel.req_status="0";
    }

    /**
     * 未调查列表请求,用于获取ID和其他基本数据
     */
    private final void requsetWHRecordList() {
       whRecordVModel.hwRecordList();
    }

    private final void requestWHRecordDelete(Long id) {
        whRecordDeleteVModel.req_whId=id;
        whRecordDeleteVModel.hwRecordDelete();
    }

    /**
     * 绑定whListAdapter
     */
    private void bindWHListAdapter() {
        if (recyclerView != null) {
            if (whListAdapter == null) {
                whListAdapter = new WHListAdapter(this,this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(whListAdapter);
            } else {
                whListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wh_list;
    }


    @OnClick(R.id.btn_new)
    public void onClick() {
        JumpManager.getInstance().jumpFromTo(this, HospDeptListActivity.class);
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Both view models report here; requestId picks the one that finished. A failed list load
        // leaves the current list as it is.
        if(requestId==whRecordVModel.requestId){
            if(whRecordVModel.isLoadSuccess()){
                whListAdapter.setListDcwh(whRecordVModel.response_whRecordList);
                enabledNullView(whListAdapter.listDcwh.size()==0?View.VISIBLE:View.GONE, getString(R.string.mdr_null));
                whListAdapter.notifyDataSetChanged();
            }
        }

        if(requestId==whRecordDeleteVModel.requestId){
            if(whRecordDeleteVModel.isLoadSuccess()) {
                UIUtils.shortToast("删除成功!");
                // On success the record is removed from the local list rather than reloaded from
                // the server.
                delete(whRecordDeleteVModel.req_whId);
                enabledNullView(whListAdapter.listDcwh.size()==0?View.VISIBLE:View.GONE, getString(R.string.mdr_null));
            }else {
                UIUtils.shortToast("删除失败!");
            }
        }
    }

    /**
     * Removes the row whose string id equals whId's decimal text, e.g. 42 matches "42". The loop
     * does not stop early, so with duplicate ids the last match is removed. -88 marks that no row
     * matched, and then nothing changes.
     */
    private final void delete(Long whId){
        int deltePosition = -88;
        for(int i=0;i<whListAdapter.listDcwh.size();i++){
            if(whListAdapter.listDcwh.get(i).getId().equals(whId+""))
                deltePosition=i;
        }
        if(deltePosition!=-88){
            whListAdapter.listDcwh.remove(deltePosition);
            whListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(WashHandRecord whRecord) {
        // WHExecuteActivity reads this session record in afterCreate, so it must be set before the
        // jump.
        Session.getInstance().whRecord=whRecord;
        Bundle bundle = new Bundle();
        // WHEXECUTE_STATUS_JXDC makes the next screen load the record's saved results instead of
        // adding an empty row.
        bundle.putInt("executeStatus", WHExecuteActivity.WHEXECUTE_STATUS_JXDC);
        JumpManager.getInstance().jumpFromTo(this, WHExecuteActivity.class, bundle);
    }

    @Override
    public void onRemovedItemClickListener(WashHandRecord whRecord) {
        // Long.parseLong throws NumberFormatException when the record id is not numeric. req_whId
        // keeps the id so the success branch can remove the row.
        requestWHRecordDelete(Long.parseLong(whRecord.getId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops refresh events from reaching this activity after it is destroyed.
        if (!rxSubscription.isUnsubscribed()) rxSubscription.unsubscribe();
    }
}
