/*
 * Shows a medical-waste statistics page in a WebView and lets the user change the query with a
 * date picker and a department popup. afterCreate sets default values, fetches or reuses the
 * department list held in StatisticsWHSession, and loads the URL that geturl builds. The OK button
 * of the date dialog writes the picked value back and reloads; the popup reports a department
 * through kshdiset, which also reloads. The dictionary type in DicTypeInfoSession decides which
 * picker columns appear and which URL form is used.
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
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.popview.StatisticsHandKshiPoP;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDepListVmodel;
import com.net.framework.help.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *
 * 统计医疗废物清运
 */
public class StaticsHandoverActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener,
        StatisticsHandKshiPoP.KshiHadnSetListener {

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
     * sdf, y and m format the same Calendar into year-month, year and month strings, which are
     * used both for the text fields and for the URL parameters.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat y = new SimpleDateFormat("yyyy");
    SimpleDateFormat m = new SimpleDateFormat("MM");
    /**
     * Set by onClick before each picker opens: true for ed_max and for rightTime in type "4",
     * false for leftTime. showExitGameAlert reads it to choose which picker columns to hide and
     * whether year is updated.
     */
    public Boolean istrue;
    public String year;
    private String month;
    public GetDepListVmodel getDepListVmodel;
    /**
     * Empty until a department is taken from the session list or the popup; it is sent as depId in
     * every URL form except type "4".
     */
    String depid = "";
    private StatisticsHandKshiPoP statisticsKshiPoP;
    /**
     * popHeight holds the screen height and pyHeight the bottom edge of the search bar; their
     * difference sizes the department popup to fill the space below the bar.
     */
    int popHeight;
    int pyHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // 获取屏幕高度
        popHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Types "3" and "4" show only a year on the left and other types show year and month,
        // which matches what the OK handler writes back later.
        if (DicTypeInfoSession.getInstance().type.equals("3") || DicTypeInfoSession.getInstance().type.equals("4")) {
            leftTime.setText(DateUtil.getFirstDateOfMouth(y));
        } else {
            leftTime.setText(DateUtil.getFirstDateOfMouth(sdf));
        }

        steToolBarTitle("医疗废物");
        steToolbarRightText("分享");
        setToolbarRightTextOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil shareUtil = new ShareUtil();
                shareUtil.share(StaticsHandoverActivity.this, "医疗废物", "医疗废物", geturl());
            }
        });
        year = DateUtil.getFirstDateOfMouth(y);
        month = DateUtil.getFirstDateOfMouth(m);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        getDepListVmodel = new GetDepListVmodel(this);
        getDepListVmodel.setVmResponseListener(this);
        rightTime.setText("选择科室");
        // The department list is fetched only when the session has none; loadResponseFinish stores
        // the result in the session.
        if (StatisticsWHSession.getInstance().kshiList == null || StatisticsWHSession.getInstance().kshiList.size() == 0) {
            getDepListVmodel.setType("0");
            getDepListVmodel.getdeplist();
        }
        // The first department flagged by getIskshi becomes the default and sets both depid and
        // the label. If no department is flagged, the placeholder stays and the date dialog's OK
        // button refuses to apply.
        if (StatisticsWHSession.getInstance().kshiList != null) {
            for (int i = 0; i < StatisticsWHSession.getInstance().kshiList.size(); i++) {
                if (StatisticsWHSession.getInstance().kshiList.get(i).getIskshi()) {
                    depid = StatisticsWHSession.getInstance().kshiList.get(i).getDepId();
                    rightTime.setText(StatisticsWHSession.getInstance().kshiList.get(i).getDepName());
                    break;
                }
            }
        }
        seach_btn.setVisibility(View.GONE);
        // In type "4", rightTime and ed_max hold a month range from 1 to 12 instead of a
        // department. This replaces the placeholder, so dates can be applied without choosing a
        // department.
        if (DicTypeInfoSession.getInstance().type.equals("4")) {
            ed_max.setVisibility(View.VISIBLE);
            rightTime.setText("1");
            ed_max.setText("12");
            seach_btn.setVisibility(View.VISIBLE);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.requestFocus();
        // Loaded only after every default above is set, because geturl reads the current field
        // texts.
        webView.loadUrl(geturl());
        iv_share.setVisibility(View.GONE);
    }

    @OnClick({R.id.leftTime, R.id.rightTime, R.id.ed_max, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftTime://左边时间
                istrue = false;
                showExitGameAlert(leftTime);
                break;
            case R.id.ed_max:
                istrue = true;
                showExitGameAlert(ed_max);
                break;
            case R.id.rightTime://科室
                if (DicTypeInfoSession.getInstance().type.equals("4")) {
                    istrue = true;
                    showExitGameAlert(rightTime);
                    return;
                }
                // Computed on every click, but it is used only when the popup is first created, so
                // later layout changes do not resize the popup.
                pyHeight = llTopButtomBar.getTop() + llTopButtomBar.getHeight();
                if (statisticsKshiPoP == null)
                    statisticsKshiPoP = new StatisticsHandKshiPoP(this, popHeight - pyHeight, this);
                // A second click on the department field closes an open popup instead of opening
                // it again.
                if (statisticsKshiPoP.isShowing()) {
                    statisticsKshiPoP.dismiss();
                    return;
                } else {
                    statisticsKshiPoP.showAsDropDown(llTopButtomBar, 0, 1);
                }
                break;
            case R.id.iv_share:
                ShareUtil shareUtil = new ShareUtil();
                shareUtil.share(this, "医疗废物", "医疗废物", geturl());
                break;
        }
    }

    /**
     * Opens a date dialog for the given field and hides inner picker children by index. In types
     * "3" and "4", only index 1 stays visible when istrue is true and only index 0 stays when it
     * is false. In other types, indexes 0 and 1 stay visible.
     */
    @SuppressLint("SimpleDateFormat")
    private void showExitGameAlert(final EditText view) {
        // 先得到构造器
        final AlertDialog dlg = new AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        DatePicker dp = (DatePicker) window.findViewById(R.id.dpPicker);
        final Calendar calendar = Calendar.getInstance();
        if (DicTypeInfoSession.getInstance().type.equals("3") || DicTypeInfoSession.getInstance().type.equals("4")) {
            if (istrue) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0))
                        .getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0))
                        .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } else {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0))
                        .getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0))
                        .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        } else {
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0))
                    .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        // The picker starts at today, and each change is copied into calendar, which the OK
        // handler formats; if the user never changes the date, today's date is applied.
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Unless a department has been chosen (in type "4" rightTime already holds a
                // month), OK only shows a toast and leaves the dialog open.
                if (rightTime.getText().toString().equals("选择科室")) {
                    Toast.makeText(StaticsHandoverActivity.this, "必须选择一个科室", Toast.LENGTH_SHORT).show();
                } else {
                    String yymm = sdf.format(calendar.getTime());
                    // The year is taken from the chosen date unless only a month was edited
                    // (istrue), so editing a month in type "4" keeps the year shown on the left.
                    if (!istrue) {
                        year = y.format(calendar.getTime());
                    }
                    month = m.format(calendar.getTime());
                    // In types "3" and "4" the field gets only the month or the year; for example,
                    // picking March while editing ed_max writes "03". Other types get the
                    // year-month from sdf.
                    if (DicTypeInfoSession.getInstance().type.equals("3") || DicTypeInfoSession.getInstance().type.equals("4")) {
                        if (istrue) {
                            view.setText(month);
                        } else {
                            view.setText(year);
                        }
                    } else {
                        view.setText(yymm);
                    }
                    webView.loadUrl(geturl());
                    dlg.cancel();
                }
            }
        });
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.NO);
        cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dlg.cancel();
            }
        });

    }

    /**
     * Builds the report URL from the current state. Type "3" sends unit, department id, year, type
     * and the department name passed through base64Encode. Type "4" uses the hvbd base and sends
     * the year plus minMonth and maxMonth from rightTime and ed_max, which gives
     * minMonth=1&maxMonth=12 with the defaults. Other types add month to the type "3" form. The
     * placeholder label is sent as an empty name.
     */
    public String geturl() {
        String url = "";
        String name = rightTime.getText().toString();
        if (name.equals("选择科室")) {
            name = "";
        }
        if (DicTypeInfoSession.getInstance().type.equals("3")) {
            url = Constant.hv() + "?unitId=" + Session.getInstance().getUser().getUnitid() + "&depId=" + depid
                    + "&year=" + year + "&type="
                    + DicTypeInfoSession.getInstance().type + "&deptNames="
                    + StatisticsWHSession.getInstance().base64Encode(name.getBytes());
        } else if (DicTypeInfoSession.getInstance().type.equals("4")) {
            url = Constant.hvbd() + "?unitId=" + Session.getInstance().getUser().getUnitid() + "&year="
                    + year + "&minMonth=" + rightTime.getText().toString() + "&maxMonth=" + ed_max.getText().toString();
        } else {
            url = Constant.hv() + "?unitId=" + Session.getInstance().getUser().getUnitid() + "&depId=" + depid
                    + "&year=" + year + "&month=" + month + "&type="
                    + DicTypeInfoSession.getInstance().type
                    + "&deptNames=" + StatisticsWHSession.getInstance().base64Encode(name.getBytes());
        }
        return url;
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // The requestId is ignored; the fetched list replaces the session's department list, so
        // later openings of this screen skip the fetch when that list is non-empty.
        StatisticsWHSession.getInstance().kshiList = getDepListVmodel.getList();
    }

    @Override
    public void kshdiset(String name, String id) {
        depid = id;
        rightTime.setText(name);
        if (rightTime.getText().toString().equals("选择科室")) {
            Toast.makeText(this, "必须选择一个科室", Toast.LENGTH_SHORT).show();
        } else {
            webView.loadUrl(geturl());
        }
    }

}
