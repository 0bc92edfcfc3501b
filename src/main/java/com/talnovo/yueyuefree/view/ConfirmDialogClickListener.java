/*
 * Passes the confirm tap to the dialog's listener when one is set, and otherwise closes the
 * dialog.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

/**
 * Forwards the ConfirmDialog button to its listener. Without a listener the dialog just closes.
 */
class ConfirmDialogClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Here the dialog stays open; closing it is the listener's job.
        if (dialog.listener != null) {
            dialog.listener.onDismissed();
        } else {
            dialog.dismiss();
        }
    }
}
