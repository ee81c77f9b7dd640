/*
 * Shows a report page in a WebView whose address is built from the logged-in user and the date
 * range held in the statistics session. afterCreate sets up the web view and loads that address.
 * The month button toggles a date pop-up placed under the top bar, and when the pop-up reports a
 * new date through dateSet the button title and the page are refreshed from the session. The share
 * button passes the same address to the share helper.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.popview.StatisticsWHDatePop;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.net.framework.help.utils.DateUtil;

public class StatisticsCheckCountActivity extends BaseActivity implements StatisticsWHDatePop.DateSetListener {

    @Bind(R.id.webview)
    public WebView webview;

    @Bind(R.id.iv_share)
    public Button iv_share;

    @Bind(R.id.btn_month)
    TextView btnMonth;


    private StatisticsWHDatePop statisticsWHDatePop;
    int pyHeight ;
    int popHeight ;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_topButtomBar)
    LinearLayout llTopButtomBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dnzxcslstj;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("统计");
        // popHeight is the full display height; subtracting the top bar's bottom edge later gives
        // the space left below it for the pop-up.
        popHeight = getWindowManager().getDefaultDisplay().getHeight();
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.requestFocus();
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getUrl());
    }

    @OnClick({R.id.btn_month,R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_month:
                // The bar's position is only known after layout, so it is read on click. E.g. top
                // 120 plus height 80 gives 200, and on a 1920-pixel display the pop-up gets 1720.
                // It is built only on the first click, so later values do not resize it.
                pyHeight =  llTopButtomBar.getTop()+llTopButtomBar.getHeight();
                if (statisticsWHDatePop == null) {
                    statisticsWHDatePop = new StatisticsWHDatePop(this,popHeight-pyHeight,this);
                }

                if (statisticsWHDatePop.isShowing()) {
                    statisticsWHDatePop.dismiss();
                } else {
                    // Anchored under the bar, one pixel down.
                    statisticsWHDatePop.showAsDropDown(llTopButtomBar,0,1);
                }
                 break;
            case R.id.iv_share:
                ShareUtil share = new ShareUtil();//在要进行分享的acivity调用
                share.share(this, "多耐执行措施落实统计", "多耐执行措施落实统计",
                        getUrl());
                 break;
            default:break;
        }
    }

    /**
     * User and dates are read from the sessions at call time, so a call after dateSet picks up the
     * new range; both dates go out as yyyy-MM-dd and reportType is always 1.
     */
    public String getUrl() {
        String url = Constant.getBaseUrl() + "app/a_json/mdr/report.shtml?";
        StringBuffer urlbuff = new StringBuffer();
        User user = Session.getInstance().getUser();
        urlbuff.append("unitId=" + user.getUnitid() + "&");
        urlbuff.append("userId=" + user.getUserid() + "&");
        urlbuff.append("reportType=1&");
        urlbuff.append("startDate=" + DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().startDate, "yyyy-MM-dd") + "&");
        urlbuff.append("endDate=" + DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().endDate, "yyyy-MM-dd"));
         return url + urlbuff.toString();
    }


    @Override
    public void dateSet(String uri) {
        btnMonth.setText(StatisticsWHSession.getInstance().getDateTitle());
        webview.loadUrl(getUrl());
    }
}
