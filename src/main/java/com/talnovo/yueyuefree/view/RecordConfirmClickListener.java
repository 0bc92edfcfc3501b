/*
 * Forwards taps on the confirm-record button to the owning AboutRecordDialog's callback; taps on
 * any other view id it is attached to are ignored.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

class RecordConfirmClickListener implements View.OnClickListener {

    final AboutRecordDialog owner;

    RecordConfirmClickListener(AboutRecordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_record :
                owner.callback.onAction();
                break;
        }
    }
}
