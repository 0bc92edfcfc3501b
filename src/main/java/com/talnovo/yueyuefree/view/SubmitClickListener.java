/*
 * Forwards taps on the agreement submit button to the dialog's AgreementCallback. Clicks on any
 * other view ID are ignored.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

class SubmitClickListener implements View.OnClickListener {

    final UserAgreementDialog dialog;

    SubmitClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // callback is dereferenced without a check, so setCallback must be called before
                // the button can be tapped.
                dialog.callback.onSubmit();
                break;
        }
    }
}
