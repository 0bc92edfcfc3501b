/*
 * Routes RegisterDialog taps by view id: get_five_gold calls onGetGold, cancel_button calls
 * onCancel, and other ids are ignored. callback must be set first, because it is used unchecked.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 注册后获取金币的点击事件监听器
 */

class RegisterClickListener implements View.OnClickListener {
    final RegisterDialog dialog;
    RegisterClickListener(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_five_gold:
                dialog.callback.onGetGold();
                break;
            case R.id.cancel_button:
                dialog.callback.onCancel();
                break;
        }
    }
}
