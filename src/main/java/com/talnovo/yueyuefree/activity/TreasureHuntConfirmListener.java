/*
 * When the treasure hunt confirmation dialog is dismissed, it is closed and the open button is
 * enabled again so it can be pressed once more.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.view.ConfirmDialog;
import com.talnovo.yueyuefree.view.ConfirmDialogListener;

class TreasureHuntConfirmListener implements ConfirmDialogListener{
    final TreasureHuntActivity activity;
    final ConfirmDialog dialog;

    TreasureHuntConfirmListener(TreasureHuntActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {
        dialog.dismiss();
        activity.openButton.setEnabled(true);
    }
}
