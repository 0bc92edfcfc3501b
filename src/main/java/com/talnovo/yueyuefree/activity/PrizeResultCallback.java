/*
 * Interprets the server reply to a treasure-hunt draw for TreasureHuntActivity. An error message
 * is shown as a toast and re-enables the open button. A NoPrizeBean or WinPrizeBean stores its
 * texts and result on the activity and starts the spin. PrizeAnimationListener then reads those
 * fields when the animation ends, using the win flag passed here.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.NoPrizeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WinPrizeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 领奖callback
 *
 */
class PrizeResultCallback implements LoginCallback {
    final TreasureHuntActivity activity;

    PrizeResultCallback(TreasureHuntActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(activity, message);
                    // The open button is only re-enabled when the message is non-empty; an empty
                    // message leaves the button as it was.
                    activity.openButton.setEnabled(true);
                }
            } else if (entity instanceof NoPrizeBean) {
                NoPrizeBean bean = (NoPrizeBean) entity;
                activity.prizeText = bean.getUnMessage();
                activity.lossResult = bean.getResult();
                // 60 * 120F evaluates to 7200F; both branches rotate over the same range and
                // differ only in the final win flag.
                activity.startRotate(0F, 60 * 120F, false);
            } else {
                WinPrizeBean prizeBean = (WinPrizeBean) entity;
                activity.rewardText = prizeBean.getOnMessage();
                activity.winResult = prizeBean.getResult();
                activity.winGold = prizeBean.getNumber();
                activity.startRotate(0F, 60 * 120F, true);
            }
        }
    }
}
