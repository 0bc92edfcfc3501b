/*
 * Holds the wheel activity and one PrizeHistoryDialog. Each listener instance closes only the
 * dialog it was constructed with, so a new dialog needs a new listener.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.view.ActionCallback;
import com.talnovo.yueyuefree.view.PrizeHistoryDialog;

/**
 * Close action of the prize-history dialog: it only dismisses the dialog.
 */
class PrizeHistoryListener implements ActionCallback {
    final LuckyPanActivity activity;
    final PrizeHistoryDialog dialog;

    PrizeHistoryListener(LuckyPanActivity activity, PrizeHistoryDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
