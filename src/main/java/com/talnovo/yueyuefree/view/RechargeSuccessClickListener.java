/*
 * Forwards a tap on btn_recharge_success in a RechargeSuccessDialog to the callback's onConfirm;
 * taps on other ids are ignored, and callback must already be set.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 充值成功对话框的点击事件监听器
 */

class RechargeSuccessClickListener implements View.OnClickListener {
    final RechargeSuccessDialog dialog;
    RechargeSuccessClickListener(RechargeSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge_success:
                dialog.callback.onConfirm();
                break;
        }
    }
}
