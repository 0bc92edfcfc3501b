/*
 * Closes the Dialog held by an ActionSheetDialog whenever the view it is attached to is clicked,
 * without reporting any item.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

class ActionSheetDismissListener implements View.OnClickListener {

  final ActionSheetDialog dialog;

  ActionSheetDismissListener(ActionSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dialog.dismiss();
  }
}
