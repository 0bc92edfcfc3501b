/*
 * Handles the lottery draw reply for the lucky wheel. An error reply frees the wheel and, when it
 * carries a message, toasts it and opens RechargeActivity for gold. A LuckyPanBean reply starts
 * the spin toward the returned prize index.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.LuckyPanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class LuckyPanDrawListener implements LoginCallback {
    final LuckyPanActivity activity;

    LuckyPanDrawListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        // A null reply changes nothing, so isSpinning stays true as LuckyPanDrawClickListener left
        // it.
        if (baseEntity != null) {
            if (baseEntity instanceof RegisterMessageBean) {
                RegisterMessageBean messageBean = (RegisterMessageBean) baseEntity;
                String warning = messageBean.getMessage();
                // No spin follows a refusal, so the wheel is free again for after the recharge.
                activity.isSpinning = false;
                if (!TextUtils.isEmpty(warning)) {
                    ToastUtil.showToast(activity, warning);
                    // The recharge screen opens only when the message is non-empty; an empty
                    // refusal just unlocks the wheel.
                    Intent intent = new Intent(activity, RechargeActivity.class);
                    intent.putExtra("recharge", "gold");
                    activity.startActivity(intent);
                }
            } else {
                LuckyPanBean prizeBean = (LuckyPanBean) baseEntity;
                activity.spinPosition = prizeBean.getLottery().getIndex();
                activity.startSpin(activity.spinPosition);
                // 更改转盘状态
                activity.isSpinning = true;
            }
        }
    }
}
