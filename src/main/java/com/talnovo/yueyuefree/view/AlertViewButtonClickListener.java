package com.talnovo.yueyuefree.view;

import android.view.View;

class AlertViewButtonClickListener implements View.OnClickListener {

  final AlertView alertView;

  private int position;

  public AlertViewButtonClickListener(AlertView alertView, int position) {
    this.alertView = alertView;
    this.position = position;
  }

  /**
   * Reports the button position first. Closing after the click depends on the static
   * AlertView.canDismiss flag, which all alerts share.
   */
  @Override public void onClick(View v) {
    if (alertView.onItemClickListener != null) {
      alertView.onItemClickListener.onResult(alertView, position);
    }
    if (AlertView.canDismiss) {
      alertView.dismiss();
    }
  }
}
