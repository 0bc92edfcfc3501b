/*
 * Dispatches taps in the no-balance payment dialog by view id: ll_wxpay_noremain calls onWxPay,
 * ll_alipay_noremain calls onAliPay, ll_bestpay_noremain calls onBestPay, and other ids do
 * nothing.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 没有余额支付的点击监听器
 */

class NoRemainPayClickListener implements View.OnClickListener {
    final NoRemainPayDialog dialog;

    NoRemainPayClickListener(NoRemainPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wxpay_noremain:
                // Every branch reads dialog.callback without a check, so it must be set before any
                // option is tapped.
                dialog.callback.onWxPay();
                break;
            case R.id.ll_alipay_noremain:
                dialog.callback.onAliPay();
                break;
            case R.id.ll_bestpay_noremain:
                dialog.callback.onBestPay();
                break;
        }
    }
}
