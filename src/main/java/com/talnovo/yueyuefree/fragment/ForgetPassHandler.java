/*
 * Fills the forgot-password fragment's code field when a message with what 1 arrives. The code is
 * read from the "messagecode" key of the message's data bundle.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ForgetPassHandler extends Handler {
  final ForgetPassFragment fragment;

  ForgetPassHandler(ForgetPassFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // 填入短信验证码
      case 1:
        Bundle bundle = msg.getData();
        String messagecode = bundle.getString("messagecode");
        fragment.smsCodeEdit.setText(messagecode);

        break;
    }
  }
}
