/*
 * Click handler for one action-sheet row: it reports the row position fixed at construction to the
 * item listener, then closes the sheet's Dialog.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

class ActionSheetItemClickListener implements View.OnClickListener {

  final ActionSheetDialog dialog;
  final ActionSheetItemListener listener;
  final int position;

  ActionSheetItemClickListener(ActionSheetDialog dialog, ActionSheetItemListener listener, int position) {
    this.dialog = dialog;
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.onItemSelected(position);
    dialog.dialog.dismiss();
  }
}
