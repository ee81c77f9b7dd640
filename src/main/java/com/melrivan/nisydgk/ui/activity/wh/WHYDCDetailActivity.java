/*
 * Shows the results of one finished hand-hygiene survey, identified by the rid extra, in a list
 * view. The adapter is attached first, then the results are requested. The response is grouped by
 * combinResponseListData and shown, with an empty view when no rows are left. The toolbar's right
 * text opens EditWashHandActivity.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.wh.WHYDCDetailAdapter;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 已调查detail
 * extras 含有rid
 * */
public class WHYDCDetailActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listview;

    private WHYDCDetailAdapter whYDCDetailAdapter;

    private String rid;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        steToolBarTitle("已完成调查");

        if(listview!=null){
            // The activity must be started with extras holding a "rid" entry; getExtras() returns
            // null when the intent carries none.
            rid=getIntent().getExtras().getString("rid");
            // The adapter must exist before the request, since both response callbacks read
            // whYDCDetailAdapter.listWHSurvey.
            bindWHListAdapter();
            requsetWHRecordList();
            // Only isInfectManager users see the "编辑" text. The click listener below is
            // attached for every user.
            if(Session.getInstance().getUser().isInfectManager())
                steToolbarRightText("编辑");
            setToolbarRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpManager.getInstance().jumpFromTo(WHYDCDetailActivity.this,EditWashHandActivity.class);
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wh_ydc_detail;
    }

    /**
     * 根据ID获取这次调查结果
     */
    private final void requsetWHRecordList() {
        HttpMethods.getInstance().hwResultListById(new ProgressSubscriber<LqtResponse<List<WashHandSurvey>>>(this,true) {
            @Override
            public void onError(Throwable e) {
                // On error the empty view appears only when the list holds no rows.
                enabledNullView(whYDCDetailAdapter.listWHSurvey.size()==0?View.VISIBLE:View.GONE,getString(R.string.wh_null));
            }

            @Override
            public void onNext(LqtResponse<List<WashHandSurvey>> listLqtResponse) {
                if(listLqtResponse.responseResult()){
                    combinResponseListData(listLqtResponse.getData());
                    enabledNullView(whYDCDetailAdapter.listWHSurvey.size()==0?View.VISIBLE:View.GONE,getString(R.string.wh_null));
                    whYDCDetailAdapter.notifyDataSetChanged();
                }
            }
        },rid);
    }


    /**
     * 绑定whListAdapter
     */
    private void bindWHListAdapter(){
        if(whYDCDetailAdapter ==null){
            whYDCDetailAdapter =new WHYDCDetailAdapter(this);
            listview.setAdapter(whYDCDetailAdapter);
        }else {
            whYDCDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 数据重组
     */
    private final void combinResponseListData(List<WashHandSurvey> listWH){
        List<WashHandSurvey> listWHSurvey=new ArrayList<>();
        if(listWH!=null){
            for(WashHandSurvey wh:listWH){
                WashHandSurvey tempWHSurvey=listWHSurvey.size()==0?null:listWHSurvey.get(listWHSurvey.size()-1);
                if(tempWHSurvey!=null){
                    if(tempWHSurvey.getGroupId().equals(wh.getGroupId())){
                        tempWHSurvey.setMomentName(tempWHSurvey.getMomentName()+"\n"+wh.getMomentName());
                    }else {
                        listWHSurvey.add(wh);
                    }
                }else {
                    listWHSurvey.add(wh);
                }
            }
        }
        // The grouped list replaces the adapter's list; a null response gives an empty list.
        whYDCDetailAdapter.listWHSurvey=listWHSurvey;
    }
}
