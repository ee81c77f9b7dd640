/*
 * Shows a monthly department medical-waste statistics page in a WebView. DicTypeInfoSession.iskshi
 * selects both the title and the type parameter of the page. The year and month query values start
 * from the current month through DateUtil and change only when a month picked in the dialog is
 * confirmed. The page is then reloaded with the rebuilt URL. The share button sends that same URL,
 * so sharing always reflects the last confirmed month.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.net.framework.help.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatisticskshiActivity extends BaseActivity {
    @Bind(R.id.leftTime)
    EditText leftTime;
    @Bind(R.id.rightTime)
    EditText rightTime;
    @Bind(R.id.seach_btn)
    Button seach_btn;
    @Bind(R.id.ed_max)
    EditText ed_max;
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.seach_condition)
    RelativeLayout llTopButtomBar;
    @Bind(R.id.iv_share)
    Button iv_share;
    /**
     * The three formatters all read the same Calendar: sdf gives the "yyyy-MM" label, while y and
     * m give the separate year and month query values.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat y = new SimpleDateFormat("yyyy");
    SimpleDateFormat m = new SimpleDateFormat("MM");
    /**
     * geturl() concatenates year and month directly, so they must be set before the first load; a
     * null would appear as the text "null" in the query.
     */
    public String year;
    private String month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staticskshi;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Only the single month field is used here; the second date field and the search button
        // are hidden, and choosing a month reloads the page by itself.
        rightTime.setVisibility(View.GONE);
        seach_btn.setVisibility(View.GONE);
        if (DicTypeInfoSession.getInstance().iskshi) {
            steToolBarTitle("科室医疗废物交接统计");
        } else {
            steToolBarTitle("科室医疗废物回收统计");
        }


        // Year, month and the label all come from the same DateUtil helper with different
        // formatters, so they start out consistent.
        year = DateUtil.getFirstDateOfMouth(y);
        month = DateUtil.getFirstDateOfMouth(m);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(geturl());
        leftTime.setText(DateUtil.getFirstDateOfMouth(sdf));
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil shareUtil = new ShareUtil();
                if (DicTypeInfoSession.getInstance().iskshi) {
                    shareUtil.share(StatisticskshiActivity.this, "科室医疗废物交接统计", "科室医疗废物交接统计", geturl());
                } else {
                    shareUtil.share(StatisticskshiActivity.this, "科室医疗废物回收统计", "科室医疗废物回收统计", geturl());
                }

            }
        });
        leftTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitGameAlert(leftTime);
            }
        });
    }

    //设置日期
    @SuppressLint("SimpleDateFormat")
    private void showExitGameAlert(final EditText view) {
        // setContentView is called after show() so that the picker layout replaces the dialog's
        // default content.
        final AlertDialog dlg = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        DatePicker dp = (DatePicker) window.findViewById(R.id.dpPicker);
        final Calendar calendar = Calendar.getInstance();

        // This relies on the picker's internal view order, in which the day spinner is the third
        // child of the inner group.
        ViewGroup group = (ViewGroup) dp.getChildAt(0);
        ViewGroup group2 = (ViewGroup) group.getChildAt(0);
        //去掉日
        group2.getChildAt(2).setVisibility(View.GONE);

        // The picker starts at today, and every change is copied into the calendar, so the OK
        // handler reads the last selection even though the day is hidden.
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
            }
        });
        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is refused with a toast while rightTime still shows its placeholder
                // text; in that case the dialog stays open and nothing is reloaded.
                if (rightTime.getText().toString().equals("选择科室")) {
                    Toast.makeText(StatisticskshiActivity.this, "必须选择一个科室", Toast.LENGTH_SHORT).show();
                } else {
                    // Calendar months are zero-based while MM is one-based, so monthOfYear 2
                    // yields month "03" and a label ending in "-03".
                    String yymm = sdf.format(calendar.getTime());

                    year = y.format(calendar.getTime());
                    month = m.format(calendar.getTime());
                    view.setText(yymm);
                    // The label and both query fields are updated before reloading, so geturl()
                    // builds the URL from the newly picked month.
                    webView.loadUrl(geturl());
                    dlg.cancel();
                }
            }
        });
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.NO);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }


    /**
     * The two branches differ only in the type parameter, 1 when iskshi is set and 2 otherwise.
     * Both append unitId from the session user, year and month to the string from Constant.ks().
     */
    public String geturl() {
        if (DicTypeInfoSession.getInstance().iskshi) {
            return Constant.ks() + "?unitId=" + Session.getInstance().getUser().getUnitid() + "&year=" + year + "&month=" + month + "&type=1";
        } else {
            return Constant.ks() + "?unitId=" + Session.getInstance().getUser().getUnitid() + "&year=" + year + "&month=" + month + "&type=2";
        }


    }
}
