/*
 * Routes PrizeDialog button taps by view id to the dialog's listener, then empties the container,
 * which drops the IndicatorView added in setupViews. Other ids do nothing, and the dialog is not
 * dismissed here.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

class PrizeDialogClickListener implements View.OnClickListener {

  final PrizeDialog dialog;

  PrizeDialogClickListener(PrizeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_more:
        dialog.listener.onMore();
        if (dialog.container != null) {
          dialog.container.removeAllViews();
        }
        break;
      case R.id.btn_share_hunt:
        dialog.listener.onShareHunt();
        if (dialog.container != null) {
          dialog.container.removeAllViews();
        }
        break;
      default:
        break;
    }
  }
}
