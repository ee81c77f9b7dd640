/*
 * Lets the user pick a date range, runs an MdrQueryVmodel query for it, and shows totals computed
 * from the returned rows. afterCreate fills the range with month dates and registers the activity
 * as the view model's listener, so loadResponseFinish runs when a search finishes. The detail
 * button reads the same result list again. The share button builds a link from the current range
 * and the session user's fields. Clicking a date field opens a date-picker dialog that writes the
 * chosen date back into it.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.MdrQueryVmodel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.DateUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatisticsMdrActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.rightTime)
    public EditText rightTime;
    @Bind(R.id.leftTime)
    public EditText leftTime;

    @Bind(R.id.tv_mdrcount)
    public TextView tv_mdrcount;
    @Bind(R.id.tv_mdrj)
    public TextView tv_mdrj;
    @Bind(R.id.tv_mdrexe)
    public TextView tv_mdrexe;
    @Bind(R.id.BT_phone)
    public Button BT_phone;
    @Bind(R.id.iv_share)
    public Button iv_share;
    @Bind(R.id.seach_btn)
    public Button seach_btn;
    /**
     * Created in afterCreate and kept for the activity's lifetime. Its list holds the rows of the
     * latest finished query, which both the detail button and loadResponseFinish read.
     */
    MdrQueryVmodel mdrQueryVmodel;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdrstatistics;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("统计");
        steToolbarRightText("科室");
        // Opens StatisticsDeptListActivity expecting a result, under request code 100.
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().jumpFromResult(StatisticsMdrActivity.this, StatisticsDeptListActivity.class, 100);
            }
        });
        // The range starts from DateUtil's first- and last-of-month dates, formatted with sdf as
        // yyyy-MM-dd. sdf is an instance field, so it is already set here even though it is
        // declared at the end of the class.
        leftTime.setText(DateUtil.getFirstDateOfMouth(sdf));
        rightTime.setText(DateUtil.getLastDateOfMouth(sdf));
        mdrQueryVmodel = new MdrQueryVmodel(this);
        mdrQueryVmodel.setVmResponseListener(this);
    }

    @OnClick({R.id.leftTime, R.id.rightTime, R.id.seach_btn, R.id.BT_phone, R.id.iv_share, R.id.linearLayout4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftTime:
                showExitGameAlert(leftTime);
                break;
            case R.id.rightTime:
                showExitGameAlert(rightTime);
                break;
            case R.id.seach_btn:
                // Both dates go through DateUtil.formatTosecond and are compared as ints. If the
                // start is later than the end, a toast is shown and no query is sent. Equal dates
                // pass, so a one-day range is allowed.
                if (DateUtil.formatTosecond(leftTime.getText().toString()).intValue() > DateUtil.formatTosecond(rightTime.getText().toString()).intValue()) {
                    Toast.makeText(StatisticsMdrActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_LONG).show();
                    return;
                }
                // A user with no department list queries with an empty department string rather
                // than null.
                if (Session.getInstance().getUser().getDeplist() == null) {
                    mdrQueryVmodel.setDep("");
                } else {
                    mdrQueryVmodel.setDep(Session.getInstance().getUser().getDeplist());
                }
                mdrQueryVmodel.setQueryStartDate(leftTime.getText().toString());
                mdrQueryVmodel.setQueryEndDate(rightTime.getText().toString());
                mdrQueryVmodel.mdrquery();
                break;
            case R.id.BT_phone:

                // The detail screen needs rows from a finished search. Before any search, or after
                // one that returned no rows, only a toast is shown.
                if (mdrQueryVmodel.getList() == null || mdrQueryVmodel.getList().size() == 0) {
                    Toast.makeText(StatisticsMdrActivity.this, "当前无明细", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundlename = new Bundle();
                // The whole list travels in the Bundle under "list". StatisticsMdrListActivity
                // reads it back as its initial rows.
                bundlename.putSerializable("list", mdrQueryVmodel.getList());
                JumpManager.getInstance().jumpFromTo(this, StatisticsMdrListActivity.class, bundlename);
                break;
            case R.id.iv_share:
                ShareUtil shareUtil = new ShareUtil();
                shareUtil.share(StatisticsMdrActivity.this, "多耐检出评估率统计", "多耐检出评估率统计", getUrl());
                break;

            default:
                break;
        }
    }

    /**
     * Builds the report link from the base URL plus query parameters: unit and user ids,
     * reportType 2, and the two dates as currently shown. For example, a unit_manager with an
     * empty department list gets a link ending in endDate=<right date> with no deptId. The same
     * user with a list gets &deptId=<list> added. Any other jobtype gets deptId from getDepno.
     */
    public String getUrl() {
        String url = Constant.getBaseUrl() + "app/a_json/mdr/report.shtml?";
        StringBuffer urlbuff = new StringBuffer();
        User user = Session.getInstance().getUser();
        urlbuff.append("unitId=" + user.getUnitid() + "&");
        urlbuff.append("userId=" + user.getUserid() + "&");
        urlbuff.append("reportType=" + 2 + "&");
        urlbuff.append("startDate=" + leftTime.getText() + "&");
        if (user.getJobtype().equals("infect_manager")
                || user.getJobtype().equals("unit_manager")) {
            String deptList = user.getDeplist();
            if (deptList == null || deptList.isEmpty() || deptList.equals("")) {
                urlbuff.append("endDate=" + rightTime.getText());
            } else {
                urlbuff.append("endDate=" + rightTime.getText() + "&");
                urlbuff.append("deptId=" + deptList);
            }
        } else {
            urlbuff.append("endDate=" + rightTime.getText() + "&");
            urlbuff.append("deptId=" + user.getDepno());
        }
        url = url + urlbuff.toString();
        return url;
    }

    @SuppressLint("SimpleDateFormat")
    private void showExitGameAlert(final EditText view) {
        // The dialog is shown before its window content is replaced, so the picker and the YES and
        // NO views exist in the window when they are looked up below.
        final AlertDialog dlg = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        final DatePicker dp = (DatePicker) window.findViewById(R.id.dpPicker);

        // The picker opens at today's date, not at the date already in the field. The listener
        // keeps calendar in step with each change, so OK reads the last date picked.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK writes the picked date as yyyy-MM-dd. NO closes the dialog without touching
                // the field.
                String yymm = format.format(calendar.getTime());
                view.setText(yymm);
                dlg.cancel();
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

    @Override
    public void loadResponseFinish(int requestId) {
        // A missing or empty result resets all three outputs to 0.
        if (mdrQueryVmodel.getList() == null || mdrQueryVmodel.getList().size() == 0) {
            tv_mdrj.setText("0");
            tv_mdrcount.setText("0");
            tv_mdrexe.setText("0");
            return;
        }
        int j = 0;
        int c = 0;
        // Each row's PATHO_COUNT and PATHO_EXE are strings parsed with Integer.parseInt, which
        // throws NumberFormatException on a non-numeric value. j sums PATHO_COUNT and goes to
        // tv_mdrj; c sums PATHO_EXE and goes to tv_mdrcount.
        for (int i = 0; i < mdrQueryVmodel.getList().size(); i++) {
            j = j + Integer.parseInt(mdrQueryVmodel.getList().get(i).getPATHO_COUNT());
            c = c + Integer.parseInt(mdrQueryVmodel.getList().get(i).getPATHO_EXE());
        }
        tv_mdrj.setText(j + "");
        tv_mdrcount.setText(c + "");
        Double dj = Double.parseDouble(j + "");
        Double dc = Double.parseDouble(c + "");
        // This is the PATHO_EXE total over the PATHO_COUNT total, as a percent with two decimals.
        // For example, c = 3 and j = 8 give "37.50%". A PATHO_COUNT total of 0 gives "0.00%".
        Double dp = dj == 0 ? 0 : dc / dj * 100;

        // "0.00" keeps exactly two decimals with DecimalFormat's default half-even rounding, so 2
        // over 3 gives 66.67%.
        DecimalFormat df = new DecimalFormat("0.00");
        String dpstr = df.format(dp) + "%";
        tv_mdrexe.setText(dpstr);
    }

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
}
