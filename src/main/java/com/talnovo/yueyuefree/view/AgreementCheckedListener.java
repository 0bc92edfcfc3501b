/*
 * Links the agreement checkbox to the submit button. Checking it enables and highlights the button
 * and attaches a SubmitClickListener for the dialog. Unchecking it disables the button and
 * restores the normal background.
 */
package com.talnovo.yueyuefree.view;

import android.graphics.Color;
import android.widget.Button;
import android.widget.CompoundButton;

import com.talnovo.yueyuefree.R;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final UserAgreementDialog dialog;
    final Button submitButton;

    AgreementCheckedListener(UserAgreementDialog dialog, Button submitButton) {
        this.dialog = dialog;
        this.submitButton = submitButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b){
            submitButton.setBackgroundResource(R.drawable.submit_con_select_bac);
            submitButton.setEnabled(true);
            // A new listener is attached on every check. After unchecking it stays attached, but
            // the disabled button does not deliver clicks.
            submitButton.setOnClickListener(new SubmitClickListener(dialog));
        }else{
            submitButton.setBackgroundResource(R.drawable.submit_con_normal_bac);
            submitButton.setEnabled(false);
            // The text colour is reset to white only on uncheck; checking leaves the colour as it
            // is.
            submitButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
