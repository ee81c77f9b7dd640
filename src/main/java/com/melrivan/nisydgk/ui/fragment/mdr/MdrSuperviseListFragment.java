/*
 * Shows a paged list of MultipleResistantBean records for the status passed in the fragment
 * arguments, and drives the actions taken on them. afterCreate sets up the adapter, an action
 * sheet, an RxBus subscription and scroll paging, then loads page one. QueryMdrVMdodel fetches
 * pages of 50 and reports back through loadResponseFinish, which replaces or appends the adapter's
 * data. Tapping an item routes by its status to the action sheet, the execute screen or the detail
 * screen; choosing not to execute sends a request through NotExecuteMdrVMdodel, whose success is
 * posted on RxBus so that every subscribed list, this one included, reloads from page one.
 */
package com.melrivan.nisydgk.ui.fragment.mdr;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.melrivan.nisydgk.constant.RxBusConstant;
import com.melrivan.nisydgk.listener.AutoLoadOnScrollListener;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseDetailActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseExecuteActivity;
import com.melrivan.nisydgk.ui.adapter.mdr.MdrSuperviseListAdapter;
import com.melrivan.nisydgk.ui.popview.SelectBZXDDYYPop;
import com.melrivan.nisydgk.ui.popview.YSActionSheetPop;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.NotExecuteMdrVMdodel;
import com.melrivan.nisydgk.viewmodel.QueryMdrVMdodel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MdrSuperviseListFragment extends BaseFragment
        implements BaseViewModel.ViewModelResponseListener,
                    MdrSuperviseListAdapter.ItemClickListener,YSActionSheetPop.YSActionSheetListener,
        SelectBZXDDYYPop.SelectBZXDDYYPopCallback{
    private QueryMdrVMdodel queryMdrVMdodel;
    private NotExecuteMdrVMdodel notExecuteMdrVMdodel;
    private AutoLoadOnScrollListener mAutoLoadListener;
    private Subscription rxSubscription;
    YSActionSheetPop ysActionSheetPop;

    /**
     * Taken from the "status" argument and passed to both the adapter and the list query; a
     * missing key reads as 0, which is STATUS_EXECUTE.
     */
    int status=0;
    /**
     * 是否为待执行页面 否的话即是已完成
     */
    public final static int STATUS_EXECUTE =0;
    public final static int STATUS_FINISH =1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mdr_supervise_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Read before anything else, because the adapter built next and the first request both use
        // it.
        status=getArguments().getInt("status");
        recentMdrAdapter();
        initPopView();
        initRXBus();
        initRefreshView();
        onRefresh();
    }
    /**
     * 初始化刷新视图
     */
    private final void initRefreshView(){

        enabledRefresh();
        // Each time the listener asks for more, its page number becomes current_page and the next
        // page is requested with the same status.
        mAutoLoadListener = new AutoLoadOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                current_page = currentPage;
                requestMdrList();
            }
        };
        recyclerView.addOnScrollListener(mAutoLoadListener);

    }


    private final void initRXBus(){
        // The subscription lives from afterCreate until onDestroy; only
        // MDR_SUPERVISE_LIST_REFRESH_ALL triggers a reload, and other integers posted on the bus
        // are ignored. Callbacks run on the main thread, so onRefresh can touch views.
        rxSubscription = RxBus.getDefault().toObservable(Integer.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer passInteger) {
                        if(passInteger== RxBusConstant.MDR_SUPERVISE_LIST_REFRESH_ALL)
                            onRefresh();
                    }
                });
    }

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private final void initPopView(){
        // Created here rather than on demand, because onMdrItemClick writes the record ids into it
        // before any not-execute request is sent.
        notExecuteMdrVMdodel=new NotExecuteMdrVMdodel(getActivity());
        notExecuteMdrVMdodel.setVmResponseListener(this);
        List<String> listValue=new ArrayList<>();
        listValue.add("不执行评估");
        listValue.add("执行评估");
        ysActionSheetPop=new YSActionSheetPop(getContext(),listValue,"评估操作");
        ysActionSheetPop.setListener(this);
    }
    private MdrSuperviseListAdapter mdrSuperviseListAdapter;
    /**
     * 实例化adapter
     */
    private void recentMdrAdapter() {
        // The adapter is only created once a recyclerView exists; a later call just redraws the
        // existing adapter's data.
        if(recyclerView!=null) {
            if(mdrSuperviseListAdapter==null) {
                mdrSuperviseListAdapter = new MdrSuperviseListAdapter(context,status);
                recyclerView.setAdapter(mdrSuperviseListAdapter);
                mdrSuperviseListAdapter.setItemClickListener(this);
            }else {
                mdrSuperviseListAdapter.notifyDataSetChanged();
            }
        }
    }
    private final void requestMdrList(){
        if(queryMdrVMdodel==null) {
            queryMdrVMdodel = new QueryMdrVMdodel(getContext());
            queryMdrVMdodel.setVmResponseListener(this);
        }
        // Each request asks for 50 rows of the current page, filtered by this tab's status.
        queryMdrVMdodel.rows=50;
        queryMdrVMdodel.page=current_page;
        queryMdrVMdodel.status=status;

        queryMdrVMdodel.queryMdrdata();

        enabledNullView(mdrSuperviseListAdapter.titles.size() == 0 ? View.VISIBLE : View.GONE, getString(R.string.mdr_null));
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Both view models report to this one listener, so the request id tells a list page apart
        // from a not-execute reply.
        if(requestId==queryMdrVMdodel.requestId){
            dataRefreshView(queryMdrVMdodel.mdrBeanList.size(),mAutoLoadListener);
            // Page 1 means a refresh, so the old map and titles are cleared before the new rows
            // are appended; later pages only append. For example, a refresh after pages 1 and 2
            // were loaded leaves at most the first 50 rows.
            if(current_page==1){
                mdrSuperviseListAdapter.mdrMap.clear();
                mdrSuperviseListAdapter.titles.clear();
            }
            mdrSuperviseListAdapter.addMultipleResistantBeanList(queryMdrVMdodel.mdrBeanList);

            enabledNullView(mdrSuperviseListAdapter.mdrMap.size() == 0 ? View.VISIBLE : View.GONE, getString(R.string.mdr_null));
        }else if(notExecuteMdrVMdodel.isLoadSuccess()){
            RxBus.getDefault().post(RxBusConstant.MDR_SUPERVISE_LIST_REFRESH_ALL);
        }
    }
    private Bundle passBundel;
    @Override
    public void onMdrItemClick(MultipleResistantBean obj) {
        // One bundle is reused for every jump; "itemId" is overwritten with the tapped record's id
        // each time.
        if(passBundel==null) {
            passBundel = new Bundle();
        }

        passBundel.putLong("itemId",obj.getAmsmId());
        // The record's ids are stored on the not-execute model now, because the reason picker
        // shown later sends its request without the item at hand.
        notExecuteMdrVMdodel.req_amsmId=obj.getAmsmId();
        notExecuteMdrVMdodel.zyid=obj.getZyid();
        // Status 1 opens the action sheet, status 2 goes straight to the execute screen, and any
        // other value, for example 3, opens the detail screen.
        switch(obj.getStatus().intValue()){
            case 1://未评估
                //弹出评估操作
                ysActionSheetPop.showAtLocation(llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case 2://待评估
                //跳转执行评估页面
                JumpManager.getInstance().jumpFromTo(getContext(), MdrSuperviseExecuteActivity.class,passBundel);
                break;
            default://已评估
                JumpManager.getInstance().jumpFromTo(getContext(), MdrSuperviseDetailActivity.class,passBundel);
                break;
        }
    }

    @Override
    public void actionSheetItemClick(YSActionSheetPop actionSheet, int index) {
        // Index 1 opens the reason picker for not executing and index 2 opens the execute screen
        // with the bundle from the last item click; any other index does nothing.
        if(index==1){
            //弹出不执行选项
            new SelectBZXDDYYPop(getActivity(),this).showAtLocation(llContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

        }
        if(index==2){
            //跳转执行评估
            JumpManager.getInstance().jumpFromTo(getContext(), MdrSuperviseExecuteActivity.class,passBundel);
        }
    }


    @Override
    public void onSelectBZXDDYYComplete(String values, int currentSelectIndex) {
        // The picker's index selects the entry at the same position in the dictionary list from
        // DicTypeInfoSession, so the picker must list reasons in that order; its dict code becomes
        // the reason sent with the ids stored at item click.
        notExecuteMdrVMdodel.notexecuteType= DicTypeInfoSession.getInstance().getBzxddyyList().get(currentSelectIndex).getDictCode();
        notExecuteMdrVMdodel.notExecuteMdr();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to page 1 makes loadResponseFinish clear the adapter before adding the new
        // rows.
        current_page = 1;
        requestMdrList();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling onRefresh on a destroyed fragment.
        if(!rxSubscription.isUnsubscribed()){
            rxSubscription.unsubscribe();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // Binding here, after the base class has built the root view, fills llContent;
        // onDestroyView unbinds it again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
