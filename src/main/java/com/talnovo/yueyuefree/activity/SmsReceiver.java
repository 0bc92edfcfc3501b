/*
 * Reads the PDUs of incoming SMS broadcasts and asks RegisterActivity.extractCode for a code in
 * each message body. Each code found is posted to the activity's handler as message 1, with the
 * code under "messagecode"; RegisterHandler then puts it into the code field.
 */
package com.talnovo.yueyuefree.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

class SmsReceiver extends BroadcastReceiver {
	final RegisterActivity activity;

	SmsReceiver(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each PDU is parsed on its own, so every part of the broadcast is checked for a code.
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		for (Object pdu : pdus) {
			SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
			String smsBody = sms.getMessageBody();
			String address = sms.getOriginatingAddress();
			// Messages with no sender address are skipped; the sender itself is not checked any
			// further.
			if (!TextUtils.isEmpty(address)) {
				String extractCode = activity.extractCode(smsBody);
				if (!TextUtils.isEmpty(extractCode)) {
					Message message = new Message();
					message.what = 1;
					Bundle bundle = new Bundle();
					bundle.putString("messagecode", extractCode);
					message.setData(bundle);
					activity.handler.sendMessage(message);
				}
			}

		}
	}
}
