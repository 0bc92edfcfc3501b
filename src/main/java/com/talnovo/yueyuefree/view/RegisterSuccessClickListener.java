/*
 * Forwards a tap on btn_reg_now_get in RegisterSuccessDialog to the callback's onGetNow; other ids
 * are ignored.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 注册成功之后立即去领取金币的点击事件监听器
 */

class RegisterSuccessClickListener implements View.OnClickListener {
    final RegisterSuccessDialog dialog;
    RegisterSuccessClickListener(RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reg_now_get:
                dialog.callback.onGetNow();
                break;
        }
    }
}
