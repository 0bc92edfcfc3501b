/*
 * Routes the update dialog's confirm and cancel taps to its listener, which is read at tap time,
 * so setListener may be called any time before a tap.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

class UpdateDialogClickListener implements View.OnClickListener {

    final UpdateDialog owner;

    UpdateDialogClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                owner.listener.onConfirm();
                break;
            case R.id.tv_cancel:
                owner.listener.onCancel();
                break;
        }
    }
}
