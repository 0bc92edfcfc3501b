/*
 * Fills RegisterActivity's code field with the code carried under "messagecode" in messages with
 * what 1, such as those SmsReceiver posts; it runs on the looper of the thread that created it.
 */
package com.talnovo.yueyuefree.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Bundle data = msg.getData();
			String messageCode = data.getString("messagecode");
			activity.smsCodeEdit.setText(messageCode);
			break;
		default:
			break;
		}
	}
}
