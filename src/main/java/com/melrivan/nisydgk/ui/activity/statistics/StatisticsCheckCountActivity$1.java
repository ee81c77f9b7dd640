/*
 * Date-change listener that writes each picked year, month and day into a shared Calendar, so a
 * later reader of it sees the latest choice.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.widget.DatePicker;

import java.util.Calendar;

class StatisticsCheckCountActivity$1 implements DatePicker.OnDateChangedListener {
  final StatisticsCheckCountActivity activity;

  final Calendar calendar;

  StatisticsCheckCountActivity$1(StatisticsCheckCountActivity activity, Calendar calendar) {
    this.activity = activity;
    this.calendar = calendar;
  }

  @Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based, as Calendar's month field is, so it is passed unchanged.
    calendar.set(year, monthOfYear, dayOfMonth);
  }
}
