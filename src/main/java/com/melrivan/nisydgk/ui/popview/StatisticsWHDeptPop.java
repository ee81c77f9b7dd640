/*
 * A popup with the same date controls as the statistics date popup, writing the period into the
 * shared StatisticsWHSession and showing its hcStartDate and hcEndDate on the two date buttons.
 * Here the year, season and month choices only update the session and the buttons, leaving the
 * popup open. Only reset and confirm call the DateSetListener, which takes no argument, and then
 * dismiss. Date dialogs also just update the session and the buttons. The constructor runs
 * initViews before setListener and setDateTextView, which depend on the views it finds.
 */
package com.melrivan.nisydgk.ui.popview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.net.framework.help.utils.DateUtil;
import com.net.framework.help.widget.BorderTextView;

import java.util.Calendar;

public class StatisticsWHDeptPop extends PopupWindow implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private View view;
	private Context context;
	private RelativeLayout rel_year;
	private RelativeLayout rel_season;
	private RelativeLayout rel_month;
	private DatePickerDialog startDateDialog;
	private DatePickerDialog endDateDialog;
	private BorderTextView btn_startDate;
	private BorderTextView btn_endDate;
	private TextView btn_reset;
	private TextView btn_enter;
	public static final int DATEPICKER_TYPE_STARTDATE = 0;
	public static final int DATEPICKER_TYPE_ENDDATE = 1;
	/**
	 * Called without arguments after reset or confirm; it must be non-null, since onClick does not
	 * check it.
	 */
	public DateSetListener dateSetListener;

	/**
	 * 日期设置的监听器
	 */
	public interface DateSetListener {
		void dateSet();
	}

	public StatisticsWHDeptPop(Context context, int popHeight,
			DateSetListener dateSetListener) {
		super(context);
		this.dateSetListener = dateSetListener;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = inflater.inflate(R.layout.layout_pop_statistics_wh_select_date,
				null);
		initViews();
		setListener();

		// 导入布局
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(popHeight);
		// Not focusable, so key focus stays with the window beneath.
		setFocusable(false);
		// Black at alpha 0x4d, roughly 30% opacity, as a dim backdrop behind pop_layout.
		ColorDrawable dw = new ColorDrawable(0x4d000000);
		setBackgroundDrawable(dw);

		// A press whose y lies below pop_layout's bottom closes the popup; all touches on the root
		// are consumed.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int height = view.findViewById(R.id.pop_layout).getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (y > height) {
						dismiss();
					}
				}
				return true;
			}
		});
		// Fills the date buttons from the session when the popup is created.
		setDateTextView();
	}

	/**
	 * The dialogs are created once, from the session's startDate, which must be non-null at this
	 * point.
	 */
	private final void initViews() {
		// 统计年份、季节、月份
		rel_year = (RelativeLayout) view.findViewById(R.id.rel_year);
		rel_season = (RelativeLayout) view.findViewById(R.id.rel_season);
		rel_month = (RelativeLayout) view.findViewById(R.id.rel_month);

		// 开始日期，结束日期，重置和确定
		btn_startDate = (BorderTextView) view.findViewById(R.id.btn_startDate);
		btn_endDate = (BorderTextView) view.findViewById(R.id.btn_endDate);
		btn_reset = (TextView) view.findViewById(R.id.btn_reset);
		btn_enter = (TextView) view.findViewById(R.id.btn_enter);

		// 一些弹出框初始化
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(StatisticsWHSession.getInstance().startDate);
		int year = calendar.get(Calendar.YEAR);
		// A zero-based month, as DatePickerDialog takes it.
		int month = calendar.get(Calendar.MONTH);
		// Moves to the month's last day, e.g. 30 for April, to seed the end dialog.
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// The start dialog opens on day 1 and the end dialog on the last day of the same month.
		startDateDialog = new DatePickerDialog(context, this, year, month, 1);
		endDateDialog = new DatePickerDialog(context, this, year, month, day);
	}

	private final void setListener() {
		rel_year.setOnClickListener(this);
		rel_season.setOnClickListener(this);
		rel_month.setOnClickListener(this);

		btn_startDate.setOnClickListener(this);
		btn_endDate.setOnClickListener(this);
		btn_reset.setOnClickListener(this);
		btn_enter.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Period choices refresh the buttons but neither notify nor dismiss; the listener hears
		// about them only after confirm or reset.
		case R.id.rel_year:
			// 年度
			StatisticsWHSession.getInstance().setCurYear();
			setDateTextView();
			break;
		case R.id.rel_season:
			// 季节
			StatisticsWHSession.getInstance().setCurSeason();
			setDateTextView();
			break;
		case R.id.rel_month:
			// 月份
			StatisticsWHSession.getInstance().setCurMonth();
			setDateTextView();
			break;
		case R.id.btn_startDate:
			// 起始日期
			startDateDialog.show();
			break;
		case R.id.btn_endDate:
			// 结束日期
			endDateDialog.show();
			break;
		case R.id.btn_reset:
			// 重置
			StatisticsWHSession.getInstance().restDate();
			setDateTextView();
			dateSetListener.dateSet();
			dismiss();
			break;
		case R.id.btn_enter:
			// 日期确定
			StatisticsWHSession.getInstance().setRealDate();
			setDateTextView();
			dateSetListener.dateSet();
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * The buttons mirror hcStartDate and hcEndDate, so they show each session change at once.
	 */
	private final void setDateTextView() {
		btn_startDate.setText(DateUtil.getFormatDateTime(
				StatisticsWHSession.getInstance().hcStartDate, "yyyy-MM-dd"));
		btn_endDate.setText(DateUtil.getFormatDateTime(
				StatisticsWHSession.getInstance().hcEndDate, "yyyy-MM-dd"));
	}

	// 日期设置的监听
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// One callback serves both dialogs; a picker other than the start dialog's is taken as the
		// end date.
		if (view == startDateDialog.getDatePicker()) {
			StatisticsWHSession.getInstance().setStartCustomDate(year,
					monthOfYear, dayOfMonth);
			setDateTextView();
		} else {
			StatisticsWHSession.getInstance().setEndCustomDate(year,
					monthOfYear, dayOfMonth);
			setDateTextView();
		}
	}

}
