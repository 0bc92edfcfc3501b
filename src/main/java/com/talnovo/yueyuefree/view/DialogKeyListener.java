/*
 * Key listener that holds a DialogHelper reference. onKey returns false for every key, so nothing
 * is consumed and the dialog's own key handling still runs.
 */
package com.talnovo.yueyuefree.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final DialogHelper helper;

    DialogKeyListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if( (keyCode == KeyEvent.KEYCODE_BACK)  && (event.getRepeatCount() == 0 )){
        }
        return false;
    }
}
