/*
 * Maps a tapped PayDialog row to its callback by view id: ll_wxpay to onWxPay, ll_alipay to
 * onAliPay, ll_bestpay to onBestPay and ll_remainpay to onRemainPay. Unknown ids are ignored, and
 * callback is used without a null check.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 支付方式的点击事件监听器
 */

class PayClickListener implements View.OnClickListener {
    final PayDialog dialog;

    PayClickListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wxpay:
                dialog.callback.onWxPay();
                break;
            case R.id.ll_alipay:
                dialog.callback.onAliPay();
                break;
            case R.id.ll_bestpay:
                dialog.callback.onBestPay();
                break;
            case R.id.ll_remainpay:
                dialog.callback.onRemainPay();
                break;
        }
    }
}
