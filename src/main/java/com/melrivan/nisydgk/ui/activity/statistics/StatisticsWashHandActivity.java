/*
 * Shows hand-hygiene statistics as a web page whose URL, date label and department label all come
 * from the StatisticsWHSession singleton. The month and department buttons toggle two popups
 * placed just under the top bar. When a choice is made, the popups call back dateSet or kshiset,
 * which re-read the session and reload the page. The department list is fetched once through
 * GetDepListVmodel when the session has none, and loadResponseFinish stores it back in the
 * session. The share action sends the current session URL with a title picked from the session
 * type.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.popview.StatisticsKshiPoP;
import com.melrivan.nisydgk.ui.popview.StatisticsWHDatePop;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDepListVmodel;

/**
 * 手卫生统计界面
 */
public class StatisticsWashHandActivity extends BaseActivity implements StatisticsWHDatePop.DateSetListener,StatisticsKshiPoP.KshiSetListener,BaseViewModel.ViewModelResponseListener {


    @Bind(R.id.btn_month)
    TextView btnMonth;
    @Bind(R.id.btn_dept)
    TextView btnDept;
    @Bind(R.id.ll_topButtomBar)
    LinearLayout llTopButtomBar;
    @Bind(R.id.st_wv)
    WebView st_wv;
    @Bind(R.id.ll_content)
    LinearLayout llContent;


    public GetDepListVmodel getDepListVmodel;
    /**
     * Set to the full screen height in afterCreate; each popup is sized to popHeight minus
     * pyHeight, the space left below the top bar.
     */
    int popHeight;//选择框高度
    int pyHeight;//选择框要偏移的y值
    /**
     * Both popups are created lazily on the first tap and then reused; opening one always
     * dismisses the other first.
     */
    private StatisticsWHDatePop statisticsWHDatePop;
    private StatisticsKshiPoP statisticsKshiPoP;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("手卫生统计");
        steToolbarRightText("分享");
        //获取屏幕高度
        popHeight = getWindowManager().getDefaultDisplay().getHeight();
        getDepListVmodel = new GetDepListVmodel(this);
        // This activity is the response listener, so the fetched list arrives in
        // loadResponseFinish.
        getDepListVmodel.setVmResponseListener(this);

        // Fetch only when the session cache is null or empty, so reopening the screen after a
        // successful fetch makes no request.
        if(StatisticsWHSession.getInstance().kshiList==null||
                StatisticsWHSession.getInstance().kshiList.size()==0){
            getDepListVmodel.setType("0");
            getDepListVmodel.getdeplist();
        }
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        // The joined name is shown unchanged when it equals "全部"; otherwise its first character is
        // dropped before display. kshiset repeats this rule, so the two places must change
        // together.
        if(StatisticsWHSession.getInstance().MosaicDepName().equals("全部")){
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName());
        }else {
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName().substring(1));
        }
        // JavaScript, wide viewport, zoom and overview mode let the statistics page render its
        // scripts and fit to the screen width.
        st_wv.getSettings().setJavaScriptEnabled(true);
        st_wv.getSettings().setUseWideViewPort(true);
        st_wv.getSettings().setUseWideViewPort(true);
        st_wv.getSettings().setSupportZoom(true);
        st_wv.getSettings().setBuiltInZoomControls(true);
        st_wv.getSettings().setLoadWithOverviewMode(true);
        st_wv.requestFocus();
        st_wv.loadUrl(StatisticsWHSession.getInstance().geturl());

        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil shareUtil=new ShareUtil();
                String title="手卫生统计";
                // Session types 1 to 4 each get their own share title; any other value keeps the
                // default title.
                if (StatisticsWHSession.getInstance().type==1){
                    title="时机-指征";
                }else if(StatisticsWHSession.getInstance().type==2){
                    title="时机-岗位";
                }else if(StatisticsWHSession.getInstance().type==3){
                    title="时机-科室";
                }else if(StatisticsWHSession.getInstance().type==4){
                    title="时机-任务";
                }
                shareUtil.share(StatisticsWashHandActivity.this,title,title,StatisticsWHSession.getInstance().geturl());
            }
        });



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_washhand;
    }

    @OnClick({R.id.btn_month,R.id.btn_dept})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_month://选择日期
                if(statisticsKshiPoP!=null){
                    statisticsKshiPoP.dismiss();
                }
                // Bottom edge of the bar relative to its parent. For example, a top of 0 and a
                // height of 150 give pyHeight 150, so the popup sits at y=150 with height
                // popHeight-150.
                pyHeight = llTopButtomBar.getTop() + llTopButtomBar.getHeight();
                // The height is fixed at creation, so later taps reuse the height measured on the
                // first tap.
                if(null==statisticsWHDatePop){
                    statisticsWHDatePop = new StatisticsWHDatePop(StatisticsWashHandActivity.this, popHeight - pyHeight, StatisticsWashHandActivity.this);
                }

                // A second tap on the same button closes the popup instead of reopening it.
                if(statisticsWHDatePop.isShowing()){
                    statisticsWHDatePop.dismiss();
                }else{
                    statisticsWHDatePop.showAtLocation(llContent, Gravity.TOP, 0,pyHeight);
                }
                break;
            case R.id.btn_dept:
                if(statisticsWHDatePop!=null){
                    statisticsWHDatePop.dismiss();
                }
                // Bottom edge of the top bar, as for the date popup.
                pyHeight = llTopButtomBar.getTop() + llTopButtomBar.getHeight();
                if(null==statisticsKshiPoP){
                    statisticsKshiPoP = new StatisticsKshiPoP(StatisticsWashHandActivity.this, popHeight - pyHeight, StatisticsWashHandActivity.this);
                }

                if(statisticsKshiPoP.isShowing()){
                    statisticsKshiPoP.dismiss();
                }else{
                    // iskshi() runs before every showing, not only at creation.
                    statisticsKshiPoP.iskshi();
                    // Unlike the date popup, this one is anchored directly below the bar with a
                    // 1px offset, not placed at an absolute y.
                    statisticsKshiPoP.showAsDropDown(llTopButtomBar,0,1);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void dateSet(String uri) {
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        st_wv.loadUrl(StatisticsWHSession.getInstance().geturl());
    }

    @Override
    public void kshiset(String uri) {
        st_wv.loadUrl(StatisticsWHSession.getInstance().geturl());
        if(StatisticsWHSession.getInstance().MosaicDepName().equals("全部")){
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName());
        }else {
            btnDept.setText(StatisticsWHSession.getInstance().MosaicDepName().substring(1));
        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        StatisticsWHSession.getInstance().kshiList = getDepListVmodel.getList();
    }
}
