/*
 * List-row click handler for an AlertView: passes the row position to the item listener if one is
 * set, then always dismisses, with no canDismiss check as button clicks have.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;
import android.widget.AdapterView;

class AlertViewItemClickListener implements AdapterView.OnItemClickListener {

  final AlertView alertView;

  AlertViewItemClickListener(AlertView alertView) {
    this.alertView = alertView;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (alertView.onItemClickListener != null) {
      alertView.onItemClickListener.onResult(alertView, position);
    }
    alertView.dismiss();
  }
}
