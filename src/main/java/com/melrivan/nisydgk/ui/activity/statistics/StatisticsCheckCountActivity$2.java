/*
 * Confirm listener for a date dialog: it formats the shared Calendar's current time with the given
 * pattern, puts that text into the EditText and cancels the dialog.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class StatisticsCheckCountActivity$2 implements View.OnClickListener {
  final StatisticsCheckCountActivity activity;

  final SimpleDateFormat format;

  final Calendar calendar;

  final EditText text;

  final AlertDialog dialog;

  StatisticsCheckCountActivity$2(StatisticsCheckCountActivity activity, SimpleDateFormat format,
      Calendar calendar, EditText text, AlertDialog dialog) {
    this.activity = activity;
    this.format = format;
    this.calendar = calendar;
    this.text = text;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // The Calendar holds whatever a date listener last set, or the value it had when passed in.
    String yymm = format.format(calendar.getTime());
   text.setText(yymm);
    dialog.cancel();
  }
}
