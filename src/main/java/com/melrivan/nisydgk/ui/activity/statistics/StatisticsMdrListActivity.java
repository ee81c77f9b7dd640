/*
 * Shows the rows of an MdrQueryVmodel query in a list and lets the user change the date range and
 * departments through two popups. The StatisticsWHSession singleton holds the chosen dates,
 * departments and department list. The popups write to it and then call dateSet or kshiset here,
 * which relabel the buttons and rerun the query from the session. Two view models report through
 * the same loadResponseFinish, which tells them apart by request id.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Patho;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.adapter.dept.StatustucsDeptListAdapter;
import com.melrivan.nisydgk.ui.popview.StatisticsKshiPoP;
import com.melrivan.nisydgk.ui.popview.StatisticsWHDatePop;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDepListVmodel;
import com.melrivan.nisydgk.viewmodel.MdrQueryVmodel;
import com.net.framework.help.utils.DateUtil;

import java.util.ArrayList;

public class StatisticsMdrListActivity extends BaseActivity implements StatisticsWHDatePop.DateSetListener, StatisticsKshiPoP.KshiSetListener, BaseViewModel.ViewModelResponseListener {

    /**
     * Full display height, measured once in afterCreate. Each popup gets this minus the top bar's
     * bottom edge.
     */
    int popHeight = 0;
    MdrQueryVmodel mdrQueryVmodel;
    @Bind(R.id.listview)
    public ListView listView;
    @Bind(R.id.btn_month)
    TextView btnMonth;
    @Bind(R.id.btn_dept)
    TextView btnDept;
    public GetDepListVmodel getDepListVmodel;
    @Bind(R.id.ll_topButtomBar)
    LinearLayout llTopButtomBar;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private StatisticsWHDatePop statisticsWHDatePop;
    private StatisticsKshiPoP statisticsKshiPoP;
    /**
     * Bottom edge of the top bar in its parent (top plus height), recomputed on each button press.
     */
    int pyHeight = 0;
    StatustucsDeptListAdapter statustucsDeptListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("统计");
        popHeight = getWindowManager().getDefaultDisplay().getHeight();
        getDepListVmodel = new GetDepListVmodel(this);
        // loadResponseFinish tells the department list reply (888) from the query reply (777) by
        // these ids, so they must stay distinct.
        getDepListVmodel.requestId = 888;
        getDepListVmodel.setVmResponseListener(this);
        // The department list is fetched only when the session holds no non-empty list.
        if (StatisticsWHSession.getInstance().kshiList == null || StatisticsWHSession.getInstance().kshiList.size() == 0) {
            getDepListVmodel.setType("0");
            getDepListVmodel.getdeplist();
        }
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        // Any name other than "全部" has its first character dropped before display. kshiset applies
        // the same rule.
        if(StatisticsWHSession.getInstance().MosaicDepName().equals("全部")) {
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName());
        }else{
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName().substring(1));
        }

        mdrQueryVmodel = new MdrQueryVmodel(this);
        mdrQueryVmodel.requestId= 777;
        mdrQueryVmodel.setVmResponseListener(this);
        // The adapter starts with the rows handed over under "list" (StatisticsMdrActivity), or with
        // none. A query started from one of the popups replaces them.
        statustucsDeptListAdapter = new StatustucsDeptListAdapter((ArrayList<Patho>) getIntent().getSerializableExtra("list"), this);
        listView.setAdapter(statustucsDeptListAdapter);

    }
    /**
     * Rebuilds the whole query from the session, with start and end formatted as yyyy-MM-dd. The
     * reply arrives in loadResponseFinish under id 777.
     */
    private final void queryData() {
        mdrQueryVmodel.setDep(StatisticsWHSession.getInstance().Mosaic());
        mdrQueryVmodel.setQueryStartDate(DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().startDate, "yyyy-MM-dd"));
        mdrQueryVmodel.setQueryEndDate(DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().endDate, "yyyy-MM-dd"));
        mdrQueryVmodel.mdrquery();
    }
    @OnClick({R.id.btn_month, R.id.btn_dept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_month:
                if (statisticsKshiPoP != null) {
                    statisticsKshiPoP.dismiss();
                }
                // Each popup is sized once, when first created, from popHeight minus this offset;
                // later presses only position it. For example, a 1920-pixel display and a bar
                // ending at 300 give a 1620-pixel popup shown 300 pixels from the top.
                pyHeight = llTopButtomBar.getTop() + llTopButtomBar.getHeight();
                if (statisticsWHDatePop == null) {
                    statisticsWHDatePop = new StatisticsWHDatePop(this, popHeight - pyHeight, this);
                }
                // Pressing the same button again closes its popup instead of reopening it. Opening
                // either popup first closes the other.
                if (statisticsWHDatePop.isShowing()) {
                    statisticsWHDatePop.dismiss();
                    return;
                }
                statisticsWHDatePop.showAtLocation(llContent, Gravity.TOP, 0, pyHeight);
                break;
            case R.id.btn_dept:
                if (statisticsWHDatePop != null) {
                    statisticsWHDatePop.dismiss();
                }
                pyHeight = llTopButtomBar.getTop() + llTopButtomBar.getHeight();
                if (statisticsKshiPoP == null) {
                    statisticsKshiPoP = new StatisticsKshiPoP(this, popHeight - pyHeight, this);
                }
                if (statisticsKshiPoP.isShowing()) {
                    statisticsKshiPoP.dismiss();
                    return;
                }
                statisticsKshiPoP.iskshi();
                // Unlike the date popup, this one drops down from the bar itself, 1 pixel below
                // it.
                statisticsKshiPoP.showAsDropDown(llTopButtomBar, 0, 1);
                break;
        }
    }

    @Override
    public void dateSet(String uri) {
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        queryData();
    }

    @Override
    public void kshiset(String uri) {
        if(StatisticsWHSession.getInstance().MosaicDepName().equals("全部")) {
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName());
        }else{
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName().substring(1));
        }
        queryData();
    }



    /**
     * Reply 777 replaces the adapter's rows. Any other id is taken as the department list and
     * stored in the session. The adapter is told to redraw in both cases.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        if(requestId==777){
            statustucsDeptListAdapter.list=mdrQueryVmodel.getList();
        }else{
            StatisticsWHSession.getInstance().kshiList =getDepListVmodel.getList();
        }
        statustucsDeptListAdapter.notifyDataSetChanged();
    }
}
