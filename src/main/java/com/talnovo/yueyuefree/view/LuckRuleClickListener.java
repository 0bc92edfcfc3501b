/*
 * Routes taps from a LuckRuleDialog to its callback. Only the btn_know id is handled, and it
 * reports onKnow; other ids are ignored.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * @dw 幸运大抽奖规则的点击事件监听器
 */

class LuckRuleClickListener implements View.OnClickListener {
    final LuckRuleDialog dialog;

    LuckRuleClickListener(LuckRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_know:
                // setCallback must have run before the tap, because callback is read here without
                // a null check.
                dialog.callback.onKnow();
                break;
        }
    }
}
