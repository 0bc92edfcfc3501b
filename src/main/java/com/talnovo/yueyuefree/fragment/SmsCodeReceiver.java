/*
 * Reads incoming SMS from the broadcast's "pdus" extra and forwards any verification code to
 * ForgetPassFragment. Each PDU becomes an SmsMessage. If the message has a sender address, its
 * body goes to extractVerificationCode, and a non-empty code is sent to the fragment's handler as
 * what 1, stored under "messagecode" in the data bundle.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

class SmsCodeReceiver extends BroadcastReceiver {

    final ForgetPassFragment fragment;

    SmsCodeReceiver(ForgetPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        Object[] pdus = (Object[]) bundle.get("pdus");
        // Each PDU is handled on its own, so a message split across several PDUs is checked part
        // by part, and each part that yields a code sends its own message.
        for (Object o : pdus) {
            byte[] pdu = (byte[]) o;
            SmsMessage message = SmsMessage.createFromPdu(pdu);
            String text = message.getMessageBody();
            if (!TextUtils.isEmpty(message.getOriginatingAddress())) {
                String verificationCode = fragment.extractVerificationCode(text);
                if (!TextUtils.isEmpty(verificationCode)) {
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bd = new Bundle();
                    bd.putString("messagecode", verificationCode);
                    msg.setData(bd);
                    fragment.handler.sendMessage(msg);
                }
            }
        }
    }
}
