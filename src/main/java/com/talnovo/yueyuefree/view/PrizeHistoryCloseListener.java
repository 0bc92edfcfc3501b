package com.talnovo.yueyuefree.view;

import android.view.View;

/**
 * Forwards the PrizeHistoryDialog close button to its callback. Without a callback the dialog
 * just closes.
 */
class PrizeHistoryCloseListener implements View.OnClickListener {

    final PrizeHistoryDialog dialog;

    PrizeHistoryCloseListener(PrizeHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onAction();
        } else {
            dialog.dismiss();
        }
    }
}
