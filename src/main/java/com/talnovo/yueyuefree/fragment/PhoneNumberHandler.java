/*
 * Handles phone-lookup messages on the handler's thread. Message 1 carries JSON text, which Gson
 * parses into a PhoneNumBelongBean stored on the fragment; a non-empty carrier is shown and the
 * flow section revealed. Message 2 and any other code fall to the default branch and do nothing.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;

class PhoneNumberHandler extends Handler
{
  final ExchangeFlowDetailFragment fragment;

  PhoneNumberHandler(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
      default:
        return;
      case 1:
        String json = (String) msg.obj;
        Gson gson = new Gson();
        this.fragment.phoneNumBelong = gson.fromJson(json, PhoneNumBelongBean.class);
        String carrier = this.fragment.phoneNumBelong.getRetData().getCarrier();
        if (!TextUtils.isEmpty(carrier))
        {
          this.fragment.flowPlaceText.setText(carrier);
          this.fragment.flowHideShowLayout.setVisibility(View.VISIBLE);
          // The remaining flow balance is shown only when both the flow and currency balances are
          // non-empty; otherwise the earlier text stays.
          if ((!TextUtils.isEmpty(this.fragment.flowBalance)) && (!TextUtils.isEmpty(this.fragment.currencyBalance))) {
            this.fragment.remainTicketText.setText(this.fragment.flowBalance + "元");
          }
        }
        break;
    }
  }
}
