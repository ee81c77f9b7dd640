/*
 * Shows a month's list of Master records fetched with getmaster, first for the month DateUtil
 * supplies and then for whichever year and month the user picks in a dialog. The tv_time label
 * shows the month being viewed. Either the list or the lin_noData panel is visible, depending on
 * whether the response held any records. Tapping a row fetches that record's detail with getmast
 * and opens AssessmentCompleteDeatilActivity. afterCreate calls initview before initdate, so the
 * first request is already running when the click listeners are attached.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.bean.MasterList;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentAdapter;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.DateUtil;
import com.net.framework.help.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AssessmentCompletedActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_no)
    TextView tv_no;
    @Bind(R.id.lv_ass)
    ListView lv_ass;
    @Bind(R.id.lin_noData)
    LinearLayout lin_noData;
    /**
     * Replaced on each non-empty response and set on lv_ass at the same moment, so the item-click
     * lookup always reads the adapter the list is showing.
     */
    AssessmentAdapter assessmentAdapter;
    /**
     * sdf formats the full timestamp sent as the query date; y and m give only the year and the
     * month text used in the label.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");SimpleDateFormat y=new SimpleDateFormat("yyyy");SimpleDateFormat m=new SimpleDateFormat("MM");
    /**
     * Year and month are written only by the dialog's confirm handler, so both stay empty until
     * the user picks a month.
     */
    public String Year="";
    private String month="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_completed;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
        initdate();
    }

    public void initview() {
        steToolBarTitle("考核评价");
        tv_no.setText("已完成");
        // The year and month formatters are each passed to DateUtil.getFirstDateOfMouth, and the
        // two results are joined into the label.
        tv_time.setText(DateUtil.getFirstDateOfMouth(y) + "年"+DateUtil.getFirstDateOfMouth(m)+"月");
        HttpMethods.getInstance().getmaster(new ProgressSubscriber<LqtResponse<ArrayList<Master>>>(this,true) {
            @Override
            public void onNext(LqtResponse<ArrayList<Master>> arrayListLqtResponse) {
                super.onNext(arrayListLqtResponse);
                // Only a result of "0" counts as success; any other result just shows a toast and
                // leaves the list as it was.
                if (arrayListLqtResponse.getResult().equals("0")) {
                    // The adapter is swapped only for non-empty data; on empty data the old
                    // adapter stays attached, but the check below hides the list.
                    if (arrayListLqtResponse.getData()!= null && arrayListLqtResponse.getData().size() != 0) {
                        assessmentAdapter = new AssessmentAdapter(arrayListLqtResponse.getData(), AssessmentCompletedActivity.this);
                        lv_ass.setAdapter(assessmentAdapter);
                    }
                    else
                    {
                        Toast.makeText(AssessmentCompletedActivity.this,"没有未完成督导数据",Toast.LENGTH_SHORT).show();
                    }
                    // Visibility is decided separately from the adapter: null or empty data shows
                    // lin_noData and hides lv_ass, otherwise the reverse.
                    if (arrayListLqtResponse.getData() != null && arrayListLqtResponse.getData().size() > 0) {
                        lin_noData.setVisibility(View.GONE);
                        lv_ass.setVisibility(View.VISIBLE);
                    } else {
                        lin_noData.setVisibility(View.VISIBLE);
                        lv_ass.setVisibility(View.GONE);
                    }
                }
                else{Toast.makeText(AssessmentCompletedActivity.this,"没有未完成督导数据",Toast.LENGTH_SHORT).show();}
            }
        }, DateUtil.getFirstDateOfMouth(sdf), "4");
    }

    public void initdate() {
        // Tapping the month label opens the year/month picker, which reloads the list for the
        // chosen month.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTime(tv_time);
            }
        });

        lv_ass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Master master = (Master) assessmentAdapter.getItem(position);
                // acsmId is sent as text. The returned MasterList goes to the detail screen under
                // the key "malist"; a failed or empty answer shows a toast and stays here.
                HttpMethods.getInstance().getmast(new ProgressSubscriber<LqtResponse<MasterList>>(AssessmentCompletedActivity.this,true) {
                    @Override
                    public void onNext(LqtResponse<MasterList> lqtResponse) {
                        super.onNext(lqtResponse);
                        // A non-"0" result and null data are both handled here, before any Bundle
                        // is built.
                        if (!lqtResponse.getResult().equals("0") || lqtResponse.getData() == null) {
                            UIUtils.shortToast("没有该督导详情数据");
                            return;
                        }
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("malist",lqtResponse.getData());
                        JumpManager.getInstance().jumpFromTo( AssessmentCompletedActivity.this,AssessmentCompleteDeatilActivity.class,bundle);
                    }
                },master.getAcsmId() + "");
            }
        });

    }
    @SuppressLint("SimpleDateFormat")
    public void ShowTime(final TextView tv) {

        final AlertDialog dlg = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).create();
        // show() comes before setContentView so the custom layout placed on the dialog's window
        // replaces the dialog's own content.
        dlg.show();
        Window window = dlg.getWindow();

        window.setContentView(R.layout.datepicker_layout);
        DatePicker dp = (DatePicker) window.findViewById(R.id.dpPicker);
        // Starts at the current moment and follows every picker change, so the confirm handler
        // reads the selected year and month from it.
        final Calendar calendar=Calendar.getInstance();
        // hide the day column so only year and month can be picked
        ViewGroup rootView = (ViewGroup) dp.getChildAt(0);
        ViewGroup childView = (ViewGroup) rootView.getChildAt(0);
        // This depends on the picker's internal child order, with index 2 taken as the column to
        // hide.
        childView.getChildAt(2).setVisibility(View.GONE);
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // dayOfMonth still comes from the hidden column, so it stays at today's day unless
                // the picker adjusts it, for example when the chosen month is shorter.
                calendar.set(year, monthOfYear, dayOfMonth);
            }
        });

        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The query date carries the picked year and month plus the day and time of day
                // that calendar held when the dialog opened.
                String yymm =sdf.format( calendar.getTime());
                Year = y.format( calendar.getTime());
                month = m.format( calendar.getTime());

             // The label changes before the request returns, so it shows the picked month even if
             // the load fails.
             tv.setText(Year+ "年"+month+"月");
                // The response is handled the same way as the first load in initview.
                HttpMethods.getInstance().getmaster(new ProgressSubscriber<LqtResponse<ArrayList<Master>>>(AssessmentCompletedActivity.this,true) {
                    @Override
                    public void onNext(LqtResponse<ArrayList<Master>> arrayListLqtResponse) {
                        super.onNext(arrayListLqtResponse);
                        if (arrayListLqtResponse.getResult().equals("0")) {
                            if (arrayListLqtResponse.getData()!= null && arrayListLqtResponse.getData().size() != 0) {
                                assessmentAdapter = new AssessmentAdapter(arrayListLqtResponse.getData(), AssessmentCompletedActivity.this);
                                lv_ass.setAdapter(assessmentAdapter);
                            }
                            else
                            {
                                Toast.makeText(AssessmentCompletedActivity.this,"没有未完成督导数据",Toast.LENGTH_SHORT).show();
                            }
                            if (arrayListLqtResponse.getData() != null && arrayListLqtResponse.getData().size() > 0) {
                                lin_noData.setVisibility(View.GONE);
                                lv_ass.setVisibility(View.VISIBLE);
                            } else {
                                lin_noData.setVisibility(View.VISIBLE);
                                lv_ass.setVisibility(View.GONE);
                            }
                        }
                        else{Toast.makeText(AssessmentCompletedActivity.this,"没有未完成督导数据",Toast.LENGTH_SHORT).show();}
                    }
                }, yymm,"4");
                // The dialog closes as soon as the request starts, without waiting for the
                // response.
                dlg.cancel();

            }

        });



        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.NO);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling leaves the label, the fields and the list unchanged.
                dlg.cancel();
            }
        });


    }
}
