/*
 * Shows one month's supervision assessment records in a list and reacts to taps on them. The
 * records come from the server through getmaster, using the query date yymm and the fixed argument
 * "1". The same fetch, with the same switching between the list and the empty-state layout, runs
 * in asem and in the month picker's OK handler; the picker first rewrites Year, month and yymm
 * from the chosen date. Tapping a record routes on its status. A long press by the record's
 * creator stores its id in deleteMasterId and opens a confirm dialog, whose confirm button deletes
 * the record and reloads through asem.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.annotation.SuppressLint;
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
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.dept.YGZDeptListActivity;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentAdapter;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AssessmentActivity extends BaseActivity {
    @Bind(R.id.tv_drug)
    TextView tv_drug;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_no)
    TextView tv_no;
    @Bind(R.id.lv_ass)
    ListView lv_ass;
    @Bind(R.id.tv_gzks)
    TextView tv_gzks;
    @Bind(R.id.lin_noData)
    LinearLayout lin_noData;
    /**
     * Replaced by a new adapter on every fetch that returns data; both item handlers read rows
     * from whichever adapter was set last.
     */
    AssessmentAdapter assessmentAdapter;
    /**
     * Formats yymm from a full date and time; y and m take the four-digit year and two-digit month
     * from the same date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat y=new SimpleDateFormat("yyyy");
    SimpleDateFormat m=new SimpleDateFormat("MM");
    /**
     * The month shown and yymm, the query date sent for it: this month at first, then the month
     * picked. asem reloads that month on every resume.
     */
    public String Year=DateUtil.getFirstDateOfMouth(y);
    private String month=DateUtil.getFirstDateOfMouth(m);
    private String yymm=DateUtil.getFirstDateOfMouth(sdf);
    /**
     * Written on every long press, before the ownership check, and read by the delete dialog's
     * confirm button.
     */
    private String deleteMasterId;
    private AlertDialog dialogDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
        initdate();
    }

    public void initview() {
        steToolBarTitle("考核评价");
        steToolbarRightText("已完成");
    }

    /**
     * Reloads the list of the month shown and its label. Called on every resume and after a
     * successful delete.
     */
    public void asem() {
        // The label is set before the request, so it shows the month even when the fetch returns
        // nothing.
        tv_time.setText(Year+"年"+month+"月");
        HttpMethods.getInstance().getmaster(new ProgressSubscriber<LqtResponse<ArrayList<Master>>>(AssessmentActivity.this, true) {
            @Override
            public void onNext(LqtResponse<ArrayList<Master>> arrayListLqtResponse) {
                super.onNext(arrayListLqtResponse);
                // Only result "0" lets the data be shown; any other result shows the empty layout
                // with a toast.
                if (arrayListLqtResponse.getResult().equals("0")) {
                    lin_noData.setVisibility(View.GONE);
                    lv_ass.setVisibility(View.VISIBLE);
                    // Null data shows the empty layout with a toast, while an empty list shows the
                    // same layout without one.
                    if ( arrayListLqtResponse.getData() == null) {
                        Toast.makeText(AssessmentActivity.this, "没有未完成督导数据", Toast.LENGTH_SHORT).show();
                        lin_noData.setVisibility(View.VISIBLE);
                        lv_ass.setVisibility(View.GONE);
                    } else {
                        // The adapter is rebuilt even for an empty list, so the item handlers
                        // never read rows left over from an earlier month.
                        assessmentAdapter = new AssessmentAdapter( arrayListLqtResponse.getData(), AssessmentActivity.this);
                        if ( arrayListLqtResponse.getData().size() > 0) {
                            lin_noData.setVisibility(View.GONE);
                            lv_ass.setVisibility(View.VISIBLE);
                        } else {
                            lin_noData.setVisibility(View.VISIBLE);
                            lv_ass.setVisibility(View.GONE);


                        }
                        lv_ass.setAdapter(assessmentAdapter);
                    }
                } else {
                    lin_noData.setVisibility(View.VISIBLE);
                    lv_ass.setVisibility(View.GONE);
                    Toast.makeText(AssessmentActivity.this, "没有未完成督导数据", Toast.LENGTH_SHORT).show();
                }
            }
        },yymm,"1");
    }

    /**
     * Sends the delete for the given record id; on success it reloads the current month, and on
     * failure the list stays as it was.
     */
    public void deleteMasterById(String id) {
        HttpMethods.getInstance().deleteMasterById(new ProgressSubscriber<LqtResponse>(AssessmentActivity.this,true){
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                if (lqtResponse.responseResult()) {
                    Toast.makeText(AssessmentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    asem();
                } else {
                    Toast.makeText(AssessmentActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        },id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from any screen opened from this
        // one.
        asem();

    }

    public void initdate() {

        tv_drug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, AssessmentCreateActivity.class);
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTime(tv_time);
            }
        });
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, AssessmentCompletedActivity.class);
            }
        });
        lv_ass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch passes the whole record to the next screen under "master".
                Master master = (Master) assessmentAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("master", master);
                // Status "1" may only be continued by its creator; the creator id is compared with
                // the session user id parsed to a long, whereas the long-press check compares the
                // same two ids as strings.
                if (master.getStatus().equals("1")) {
                    if (!master.getAcsmCreateId().equals(Long.parseLong(Session.getInstance().getUser().getUserid()))) {
                        Toast.makeText(AssessmentActivity.this, "其他用户正在进行中", Toast.LENGTH_SHORT).show();
                    } else {
                        JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, AssessmentSteeringActivity.class, bundle);
                    }
                } else if (master.getStatus().equals("2")) {
                    bundle.putString("TITLE_NAME",master.getDeptName()+"督导评价表");
                    JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, AssessmentRectificationActivity.class, bundle);
                } else {
                    JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, AssessmentEndActivity.class, bundle);
                }
            }
        });
        tv_gzks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                JumpManager.getInstance().jumpFromTo(AssessmentActivity.this, YGZDeptListActivity.class,bundle);
            }
        });
        lv_ass.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Master master=(Master) assessmentAdapter.getItem(position);
                // The id is stored even when the user is not the creator, but the dialog that uses
                // it is only shown to the creator.
                deleteMasterId = master.getAcsmId().toString();
                if(Session.getInstance().getUser().getUserid().equals(master.getAcsmCreateId().toString())){
                    showDeleteDialog();
                }else {
                    Toast.makeText(AssessmentActivity.this, "只能删除本人创建的督导评估", Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so the item click handler does not also
                // run for the same touch.
                return true;
            }
        });
    }
    /**
     * Builds a new dialog on each call. The positive button, labelled as cancel, has an empty
     * handler; the negative button confirms and calls deleteMasterById with the id stored by the
     * long press.
     */
    public void showDeleteDialog() {
        dialogDelete = new AlertDialog(this);
        dialogDelete.builder();
        dialogDelete.setTitle("温馨提示");
        dialogDelete.setMsg("是否删除");
        // Touches outside do not dismiss the dialog, so it ends only through one of its two
        // buttons.
        dialogDelete.setCanceledOnTouchOutside(false);
        dialogDelete.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialogDelete.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMasterById(deleteMasterId);
            }
        });
        dialogDelete.show();
    }
    /**
     * Opens a date-picker dialog that starts at today. Pressing OK copies the picked date into
     * yymm, Year and month, relabels tv and fetches that month's records; cancel only closes the
     * dialog.
     */
    @SuppressLint("SimpleDateFormat")
    public void ShowTime(final TextView tv) {
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this,
                android.app.AlertDialog.THEME_HOLO_LIGHT).create();
        // The dialog is shown before its window content is replaced, since AlertDialog installs
        // its own layout when first shown and would override content set earlier.
        dlg.show();
        final Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        final DatePicker dp = (DatePicker) window.findViewById(R.id.dpPicker);
        // Starts at the current date and time, so pressing OK without touching the picker selects
        // the current month.
        final Calendar calendar = Calendar.getInstance();
        //得到LinearLayout
        ((ViewGroup)((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        // The listener copies year, month and day into calendar on each change, so OK reads the
        // latest selection.
        dp.init(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                // 设置日期
                calendar.set(year, monthOfYear, dayOfMonth);
            }
        });

        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yymm keeps the picked day and the time of day at which the dialog opened, while
                // the label shows only the year and the two-digit month.
                yymm=sdf.format(calendar.getTime());
                Year=y.format(calendar.getTime());
                month=m.format(calendar.getTime());
                tv.setText(Year + "年" +month+ "月");
                // The query is the same as in asem; because the fields were updated above, later
                // resumes reload the picked month instead of the starting one.
                HttpMethods.getInstance().getmaster(new ProgressSubscriber<LqtResponse<ArrayList<Master>>>(AssessmentActivity.this,true) {
                    @Override
                    public void onNext(LqtResponse<ArrayList<Master>> arrayListLqtResponse) {
                        super.onNext(arrayListLqtResponse);
                        if (arrayListLqtResponse.getResult().equals("0")) {
                            lin_noData.setVisibility(View.GONE);
                            lv_ass.setVisibility(View.VISIBLE);
                            if ( arrayListLqtResponse.getData() == null) {
                                lin_noData.setVisibility(View.VISIBLE);
                                lv_ass.setVisibility(View.GONE);
                                Toast.makeText(AssessmentActivity.this, "没有未完成督导数据", Toast.LENGTH_SHORT).show();
                            } else {
                                assessmentAdapter = new AssessmentAdapter( arrayListLqtResponse.getData(), AssessmentActivity.this);
                                lv_ass.setAdapter(assessmentAdapter);
                                if ( arrayListLqtResponse.getData().size() > 0) {
                                    lin_noData.setVisibility(View.GONE);
                                    lv_ass.setVisibility(View.VISIBLE);
                                } else {
                                    lin_noData.setVisibility(View.VISIBLE);
                                    lv_ass.setVisibility(View.GONE);


                                }
                            }
                        } else {
                            lin_noData.setVisibility(View.VISIBLE);
                            lv_ass.setVisibility(View.GONE);
                            Toast.makeText(AssessmentActivity.this, "没有未完成督导数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                },yymm,"1");
                    // Closes the dialog as soon as the request is sent, without waiting for the
                    // response.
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
}
