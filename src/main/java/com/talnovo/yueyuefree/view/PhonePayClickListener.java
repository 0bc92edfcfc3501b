/*
 * Dispatches PhonePayDialog taps by view id: ll_wxpay to onWxPay, ll_alipay_for_phone to onAliPay
 * and ll_remainpay_for_phone to onRemainPay; other ids are ignored. The ll_wxpay id is shared with
 * PayDialog's layout, unlike the other two.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 支付方式的点击事件监听器
 */

class PhonePayClickListener implements View.OnClickListener {
    final PhonePayDialog dialog;

    PhonePayClickListener(PhonePayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wxpay:
                dialog.callback.onWxPay();
                break;
            case R.id.ll_alipay_for_phone:
                dialog.callback.onAliPay();
                break;
            case R.id.ll_remainpay_for_phone:
                dialog.callback.onRemainPay();
                break;
        }
    }
}
