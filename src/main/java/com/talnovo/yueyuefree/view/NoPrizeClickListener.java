/*
 * Forwards taps from a NoPrizeDialog to its callback: the btn_no_more id calls onNoMoreClick, and
 * any other id is ignored.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 没有奖品对话框的点击事件监听器
 */

class NoPrizeClickListener implements View.OnClickListener {
    final NoPrizeDialog dialog;

    NoPrizeClickListener(NoPrizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_no_more:
                dialog.callback.onNoMoreClick();
                break;
        }
    }
}
