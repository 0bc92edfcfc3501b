package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.parser.LotteryParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class LuckyPanDrawClickListener implements View.OnClickListener{
    final LuckyPanActivity activity;

    LuckyPanDrawClickListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isLoggedIn()) {
            // isSpinning blocks a second lottery request and is set before the reply arrives, so
            // repeated taps send at most one.
            if (!activity.isSpinning) {
                LotteryParser lotteryParser = new LotteryParser(activity.userMobile,
                        activity.userId, "3");
                LoginHelper.login(activity.drawListener, lotteryParser, activity);
            }
            activity.isSpinning = true;
        } else {
            // Logged-out users go to login instead, and isSpinning is left unchanged.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
