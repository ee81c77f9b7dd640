/*
 * Click listener whose only action is cancelling the AlertDialog it was built with; nothing is
 * written back to the activity.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.app.AlertDialog;
import android.view.View;

class StatisticsCheckCountActivity$3 implements View.OnClickListener {
  final StatisticsCheckCountActivity activity;

  final AlertDialog dialog;

  StatisticsCheckCountActivity$3(StatisticsCheckCountActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.cancel();
  }
}
