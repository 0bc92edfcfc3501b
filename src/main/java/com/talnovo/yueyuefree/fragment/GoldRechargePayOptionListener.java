/*
 * Turns the option picked in a PayDialog into a server request. Each option dismisses the dialog,
 * builds a request from the fragment's userId, userMobile and price, and hands it to
 * LoginHelper.login. The reply goes to a different fragment callback for each option: onWxPay uses
 * payResultCallback, onAliPay createOrderCallback, onRemainPay orderStatusCallback and onBestPay
 * balanceCallback. Reply handling therefore lives in those callbacks.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.parser.BestPayBpRequest;
import com.talnovo.yueyuefree.parser.RechargeUrlParser;
import com.talnovo.yueyuefree.parser.WxPayPriceRequest;
import com.talnovo.yueyuefree.parser.YueRecYbRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.PayDialog;
import com.talnovo.yueyuefree.view.PayListener;

class GoldRechargePayOptionListener implements PayListener {
    final GoldRechargeFragment fragment;
    final PayDialog dialog;

    GoldRechargePayOptionListener(GoldRechargeFragment fragment, PayDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onWxPay() {
        dialog.dismiss();
        WxPayPriceRequest wxPayParser = new WxPayPriceRequest(
                fragment.userId, fragment.userMobile, fragment.price, "1");
        LoginHelper.login(fragment.payResultCallback, wxPayParser, fragment.getActivity());
    }

    @Override
    public void onAliPay() {
        dialog.dismiss();
        // onAliPay and onRemainPay send nothing when userId or userMobile is empty, while onWxPay
        // and onBestPay send in every case.
        if (!TextUtils.isEmpty(fragment.userId)
                && !TextUtils.isEmpty(fragment.userMobile)) {
            RechargeUrlParser czurlParser = new RechargeUrlParser(
                    fragment.userMobile, fragment.userId, fragment.price);
            LoginHelper.login(fragment.createOrderCallback, czurlParser, fragment.getActivity());
        }
    }

    @Override
    public void onRemainPay() {
        dialog.dismiss();
        if (!TextUtils.isEmpty(fragment.userId)
                && !TextUtils.isEmpty(fragment.userMobile)) {
            YueRecYbRequestParser remainParser = new YueRecYbRequestParser(
                    fragment.userId,fragment.userMobile,fragment.price
            );
            LoginHelper.login(fragment.orderStatusCallback, remainParser,
                    fragment.getActivity());
        }
    }

    @Override
    public void onBestPay() {
        dialog.dismiss();
        // onBestPay is the only option that shows the loading dialog here; GoldPayHandler
        // dismisses it on codes 0 and -1.
        fragment.loadingDialog.show();
        BestPayBpRequest bestPayCzParser = new BestPayBpRequest(fragment.userId,
                fragment.userMobile, fragment.price, "1");
        LoginHelper.login(fragment.balanceCallback, bestPayCzParser, fragment.getActivity());
    }
}
