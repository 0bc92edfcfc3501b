/*
 * Action callback that closes the record dialog it was given; the ticket fragment is kept as a
 * field but not used.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.AboutRecordDialog;
import com.talnovo.yueyuefree.view.ActionCallback;

class PopupCancelListener implements ActionCallback {
    final ExchangeTicketFragment fragment;
    final AboutRecordDialog dialog;

    PopupCancelListener(ExchangeTicketFragment fragment, AboutRecordDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        this.dialog.dismiss();
    }
}
