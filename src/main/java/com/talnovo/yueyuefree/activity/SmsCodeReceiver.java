/*
 * Reads incoming SMS broadcasts and asks SMSLoginActivity.extractCode for a verification code in
 * each message body. Any code found is posted to the activity's handler as what 1 under key
 * messagecode, where SmsCodeHandler puts it into the input field.
 */
package com.talnovo.yueyuefree.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

/**
 * sms code receiver
 *
 */
class SmsCodeReceiver extends BroadcastReceiver {
    final SMSLoginActivity activity;

    SmsCodeReceiver(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The raw PDUs come from the pdus extra. A multi-part SMS arrives as several PDUs, and
        // each is parsed and checked on its own.
        Object[] pdus = (Object[]) bundle.get("pdus");
        for (Object pdu : pdus) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
            String msg = smsMessage.getMessageBody();
            String phone = smsMessage.getOriginatingAddress();
            if (!TextUtils.isEmpty(phone)) {

                String code = activity.extractCode(msg);
                if (!TextUtils.isEmpty(code)) {
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("messagecode", code);
                    message.setData(bundle2);
                    activity.handler.sendMessage(message);
                }
            }
        }
    }
}
