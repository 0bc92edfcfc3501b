/*
 * Puts a verification code delivered as a Message into the SMS login screen's code field, on the
 * thread whose looper this Handler uses.
 */
package com.talnovo.yueyuefree.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * sms code handler
 *
 */
class SmsCodeHandler extends Handler {
    final SMSLoginActivity activity;

    SmsCodeHandler(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                // The key messagecode must match the key SmsCodeReceiver writes; a missing key
                // yields null, which clears the field.
                String code = bundle.getString("messagecode");
                activity.smsCodeEdit.setText(code);
                break;

        }
    }
}
