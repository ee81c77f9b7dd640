/*
 * Shows one month of medical waste records for one department as a grid of day cells, and lets the
 * user step or pick the month. afterCreate reads the department from the intent, sets year and
 * month to today and copies unit, department, year and month into both view models. The isRecovery
 * flag in DicTypeInfoSession decides which model loads, both at start and at every later reload.
 * Responses arrive in loadResponseFinish, which builds one blank cell per day of the month shown
 * in leftTime and right and places fetched records in their day slots. Tapping a cell opens the
 * add or confirm screen with that cell's record.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.MwhandoverAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.MwRecoveryModel;
import com.melrivan.nisydgk.viewmodel.MwhandoverModel;
import com.net.framework.help.manager.JumpManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MwhandoverMainActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener{
    /**
     * 部门ID
     */
    String depid;
    /**
     * 部门名称
     */
    String depname;
    /**
     * 医废交接类
     */
    MwhandoverModel mwhandoverModel;
    /**
     * 医废回收类
     */
    MwRecoveryModel mwRecoveryModel;
    /**
     * Cells come from mwhandoverAdapter, rebuilt on each response; a cell's position plus one is
     * its day of month.
     */
    @Bind(R.id.gridView)
    GridView gridView;

    /**
     * 时间选择框
     */
    @Bind(R.id.li_shijian)
    LinearLayout li_shijian;
    /**
     * 选择的年
     */
    @Bind(R.id.leftTime)
    TextView leftTime;
    /**
     * 选择的月
     */
    @Bind(R.id.right)
    TextView right;
    /**
     * 现在的年
     */
    String year;
    /**
     * 现在的月
     */
    String month;
    /**
     * gridview 适配器
     */
    MwhandoverAdapter mwhandoverAdapter;

    /**
     * 减号
     */
    @Bind(R.id.iv_left)
    LinearLayout iv_left;
    /**
     * 加号
     */
    @Bind(R.id.iv_right)
    LinearLayout iv_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mwhandevermain;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
          // Both models report to this activity, so whichever one loads ends in
          // loadResponseFinish.
          mwhandoverModel=new MwhandoverModel(this);
        mwhandoverModel.setVmResponseListener(this);
          mwRecoveryModel=new MwRecoveryModel(this);
          mwRecoveryModel.setVmResponseListener(this);

        // The starting intent must carry extras with "depid" and "depname"; getExtras() returns
        // null when there are none, and this line would then throw.
        depid=getIntent().getExtras().getString("depid");
        depname=getIntent().getExtras().getString("depname");
        steToolBarTitle(depname);
        // year and month keep today's values for the life of the screen and act as the upper bound
        // in getMwhandover and in the picker. Pattern "M" gives March as "3", not "03".
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
        year=yearFormatter.format(System.currentTimeMillis());
        SimpleDateFormat monthFormatter = new SimpleDateFormat("M");
        month=monthFormatter.format(System.currentTimeMillis());
        mwhandoverModel.setUnitId(Session.getInstance().getUser().getUnitid());
        mwhandoverModel.setDisposalwasteYear(year);
        mwhandoverModel.setDisposalwasteMonth(month);
        mwhandoverModel.setDepId(depid);
        mwRecoveryModel.setUnitId(Session.getInstance().getUser().getUnitid());
        mwRecoveryModel.setDisposalwasteYear(year);
        mwRecoveryModel.setDisposalwasteMonth(month);
        mwRecoveryModel.setDepId(depid);
        // isRecovery true loads the handover list and false the recovery list; every reload below
        // makes the same choice.
        if(DicTypeInfoSession.getInstance().isRecovery){
            mwhandoverModel.getMWHandoverList();
        }else{
            mwRecoveryModel.getMWRecoveryList();
        }

         // loadResponseFinish, getMwhandover and the cell taps parse or copy these labels, so they
         // must hold plain numbers.
         leftTime.setText(year);
       right.setText(month);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Mwhandover mwhandover= (Mwhandover) mwhandoverAdapter.getItem(position);
                // When isFilled() is false, the cell gets the shown year and month, its day and the
                // current user, then the add screen opens. Otherwise the confirm screen opens only
                // while getHealthEmpId() is null, and any other tap does nothing.
                if(!mwhandover.isFilled()){
                    mwhandover.setDisposalwasteYear(leftTime.getText().toString());
                    mwhandover.setDisposalwasteMonth(right.getText().toString());
                    mwhandover.setDepId(depid);
                    mwhandover.setDepName(depname);
                    // position is zero-based, so the first cell becomes day "1".
                    mwhandover.setDisposalwasteDay(position+1+"");
                    mwhandover.setUnitId(Session.getInstance().getUser().getUnitid());
                    mwhandover.setCreateUserId(Session.getInstance().getUser().getUserid());
                    mwhandover.setCreateUserName(Session.getInstance().getUser().getName());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("mwhandover",mwhandover);
                    DicTypeInfoSession.getInstance().isRefresh=true;
                    JumpManager.getInstance().jumpFromTo(MwhandoverMainActivity.this,MwhandoverAddActivity.class,bundle);
                }else{
                    if(mwhandover.getHealthEmpId()==null){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("mwhandover",mwhandover);
                    DicTypeInfoSession.getInstance().isRefresh=true;
                    JumpManager.getInstance().jumpFromTo(MwhandoverMainActivity.this,MwhandoverConfirmActivity.class,bundle);
                }
            }}
        });

    }
    /**
     * iv_left steps back one month and iv_right steps forward. li_shijian opens the year/month
     * picker.
     */
    @OnClick({R.id.iv_left,R.id.li_shijian,R.id.iv_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                getMwhandover(true);
                break;
            case R.id.iv_right:

                getMwhandover(false);
                break;
            case R.id.li_shijian:
                showExitGameAlert();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while isRefresh is false; the cell taps set it to true just before opening
        // the add or confirm screen.
        if(!DicTypeInfoSession.getInstance().isRefresh){
            if(DicTypeInfoSession.getInstance().isRecovery){
                mwhandoverModel.getMWHandoverList();
            }else{
                mwRecoveryModel.getMWRecoveryList();
            }

        }
    }

    @SuppressLint("SimpleDateFormat")
    private void showExitGameAlert() {
        // The dialog is shown first, and its window content is then replaced with the picker
        // layout that holds the OK and cancel areas.
        final AlertDialog dlg = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        final DatePicker  dp=  (DatePicker)window.findViewById(R.id.dpPicker);
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-M");
        // The day column is hidden by walking the DatePicker's own child views: the third child of
        // its first inner group is taken as the day spinner, so the platform's picker layout
        // decides which column disappears.
        ViewGroup first = (ViewGroup) dp.getChildAt(0);
        ViewGroup second = (ViewGroup) first.getChildAt(0);
        View view=   second.getChildAt(2);
        view.setVisibility(View.GONE);//选择日隐藏
        // The picker starts at today; Calendar.MONTH is zero-based, as DatePicker expects, and
        // every change is written back into calendar for the OK handler to format.
        dp.init(calendar .get(Calendar.YEAR), calendar .get(Calendar.MONTH),
                calendar .get(Calendar.DAY_OF_MONTH),
                new DatePicker .OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        RelativeLayout ok= (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With pattern "yyyy-M", March 2024 gives "2024-3", so the first four characters
                // are the year and the text after the dash is a one- or two-digit month.
                String yymm=format.format(calendar.getTime());
                String yy=yymm.substring(0,4);
                String mm=yymm.substring(5);
                // Only unit, year and month are reset; the department ID set in afterCreate stays.
                mwhandoverModel.setUnitId(Session.getInstance().getUser().getUnitid());
                mwhandoverModel.setDisposalwasteYear(yy);
                mwhandoverModel.setDisposalwasteMonth(mm);
                mwRecoveryModel.setUnitId(Session.getInstance().getUser().getUnitid());
                mwRecoveryModel.setDisposalwasteYear(yy);
                mwRecoveryModel.setDisposalwasteMonth(mm);
                // year and month hold today's date from afterCreate. With today at 2024-5, picking
                // 2024-3 passes this test, and 2023-8 fails it but passes the next branch because
                // 2023 is earlier. Picking 2024-7 fails both, shows the toast and leaves the
                // dialog open.
                if(Integer.parseInt(year)>=Integer.parseInt(yy)&&Integer.parseInt(month)>=Integer.parseInt(mm)){

                    leftTime.setText(yy);
                        right.setText(mm);
                    if(DicTypeInfoSession.getInstance().isRecovery){
                        mwhandoverModel.getMWHandoverList();
                    }else{
                        mwRecoveryModel.getMWRecoveryList();
                    }
                    dlg.cancel();
                }else if(Integer.parseInt(yy)<Integer.parseInt(year)){
                    leftTime.setText(yy);
                    right.setText(mm);
                    if(DicTypeInfoSession.getInstance().isRecovery){
                        mwhandoverModel.getMWHandoverList();
                    }else{
                        mwRecoveryModel.getMWRecoveryList();
                    }
                    dlg.cancel();
                }else{
                    Toast.makeText(MwhandoverMainActivity.this,"选择的日期不能大于当前日期",Toast.LENGTH_LONG).show();
                }
                    }
        });
        RelativeLayout cancel= (RelativeLayout) window.findViewById(R.id.NO);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });

    }


    @Override
    public void loadResponseFinish(int requestId) {
            // The blank grid is sized from the labels, so it matches the month last shown. For
            // each day index i, every fetched record whose day text equals i+1 replaces slot i and
            // is marked type "1"; day "5" lands at index 4. Days are compared as text, so "05"
            // would not match. When two records share a day, the later one in the list ends up in
            // the slot.
            ArrayList<Mwhandover> arrayList=getlist(Integer.parseInt(leftTime.getText().toString()),Integer.parseInt(right.getText().toString()));

        if(DicTypeInfoSession.getInstance().isRecovery){
            for(int i=0;i<arrayList.size();i++){
                for (int j=0;j<mwhandoverModel.getArrayList().size();j++){
                    if(mwhandoverModel.getArrayList().get(j).getDisposalwasteDay().equals(i+1+"")){
                        arrayList.remove(i);
                       mwhandoverModel.getArrayList().get(j).setType("1");
                        arrayList.add(i,mwhandoverModel.getArrayList().get(j));
                    }
                }
            }
        }else{
            for (int i=0;i<arrayList.size();i++){
                for(int j=0;j<mwRecoveryModel.getArrayList().size();j++){
                    if(mwRecoveryModel.getArrayList().get(j).getDisposalwasteDay().equals(i+1+"")){
                        arrayList.remove(i);
                        mwRecoveryModel.getArrayList().get(j).setType("1");
                        arrayList.add(i,mwRecoveryModel.getArrayList().get(j));
                    }
                }
            }
        }
              // A new adapter is built on every response, replacing the previous grid contents.
              mwhandoverAdapter=new MwhandoverAdapter(arrayList,this);
        gridView.setAdapter(mwhandoverAdapter);

    }
    /**
     * Returns one empty Mwhandover per day, using the Gregorian leap rule for February. The year
     * 2024 gives 29 cells, 1900 gives 28 because it is divisible by 100 but not by 400, and 2000
     * gives 29. A month number not listed, including one outside 1 to 12, falls into the 30-day
     * branch.
     */
    public ArrayList<Mwhandover> getlist(int year,int month){
        ArrayList<Mwhandover> arrayList=new ArrayList<>();
        if(month==1||month==3||month==5||month==7||month==8|| month==10||month==12){
            for(int i=0;i<31;i++){
                Mwhandover mwhandover=new Mwhandover();
                arrayList.add(mwhandover);
            }
        }else if(month==2){
            if((year%4==0&&year%100!=0)||(year%400==0)){
                for(int i=0;i<29;i++){
                    Mwhandover mwhandover=new Mwhandover();
                    arrayList.add(mwhandover);
                }
            }else{
                for(int i=0;i<28;i++){
                    Mwhandover mwhandover=new Mwhandover();
                    arrayList.add(mwhandover);
                }
            }
        }else{
            for(int i=0;i<30;i++){
                Mwhandover mwhandover=new Mwhandover();
                arrayList.add(mwhandover);
            }
        }
        return arrayList;
    }

    /**
     * back true steps back one month, false steps forward.
     */
    public void getMwhandover(boolean back){
        // Both labels are parsed as ints, so non-numeric text throws NumberFormatException.
        int yy=Integer.parseInt(leftTime.getText().toString());
        int mm=Integer.parseInt(right.getText().toString());
        if(back){
            leftTime.setText(yy+"");
            // The month is first set to mm-1 and then corrected at the year edge: from 2024-1 it
            // briefly reads 0 before being replaced with 2023 and 12.
            right.setText(mm-1+"");
            if(mm==1){
                leftTime.setText(yy-1+"");
                right.setText(12+"");
            }
        }else{
            // Stepping forward is allowed when today's year is later than the shown one or today's
            // month is at least the next month. With today at 2024-5, 2024-4 moves to 2024-5,
            // while 2024-5 shows the toast and returns without reloading.
            if(!(Integer.parseInt(year)>yy||(Integer.parseInt(month)>=mm+1))){
                Toast.makeText(this,"选择的日期不能大于当前日期",Toast.LENGTH_LONG).show();
                return;
            }
                leftTime.setText(yy+"");
                right.setText(mm+1+"");
            // From December the month first becomes 13 and is then replaced by 1, with the year
            // raised by one.
            if(mm==12){
                leftTime.setText(yy+1+"");
                right.setText(1+"");
            }
        }

        // Both models take the new month from the labels even though only one loads, which keeps
        // them on the same month.
        mwRecoveryModel.setUnitId(Session.getInstance().getUser().getUnitid());
        mwRecoveryModel.setDisposalwasteYear(leftTime.getText().toString());
        mwRecoveryModel.setDisposalwasteMonth(right.getText().toString());
        mwhandoverModel.setUnitId(Session.getInstance().getUser().getUnitid());
        mwhandoverModel.setDisposalwasteYear(leftTime.getText().toString());
        mwhandoverModel.setDisposalwasteMonth(right.getText().toString());
        if(DicTypeInfoSession.getInstance().isRecovery){
            mwhandoverModel.getMWHandoverList();
        }else{
            mwRecoveryModel.getMWRecoveryList();
        }
    }
}
