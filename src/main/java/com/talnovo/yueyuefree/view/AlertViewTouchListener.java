/*
 * Dismisses an AlertView on the touch-down that starts a gesture.
 */
package com.talnovo.yueyuefree.view;

import android.view.MotionEvent;
import android.view.View;

class AlertViewTouchListener implements View.OnTouchListener {

  final AlertView alertView;

  AlertViewTouchListener(AlertView alertView) {
    this.alertView = alertView;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      alertView.dismiss();
    }
    // Returning false leaves the event unconsumed, so the touched view still gets its normal touch
    // handling.
    return false;
  }
}
