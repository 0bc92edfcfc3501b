/*
 * Ties side effects to one spin of the lucky wheel. A sound starts with the animation. When the
 * animation ends, the sound is stopped and released and the prize is announced. For a logged-in
 * user, the voucher and yuanbao counts are then requested again through LoginHelper.
 */
package com.talnovo.yueyuefree.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.VoucherRequestParser;
import com.talnovo.yueyuefree.parser.YuanBaoParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

/**
 * position picks the entry of activity.prizeNames shown when the spin ends.
 */
class LuckyPanAnimationListener implements Animation.AnimationListener{
    final LuckyPanActivity activity;
    /**
     * position must be a valid index into activity.prizeNames, or the lookup when the spin ends
     * throws.
     */
    final int position;

    LuckyPanAnimationListener(LuckyPanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 动画开始时，开启音乐
        activity.spinSound = MediaPlayer.create(activity, R.raw.luckymusic);
        // 启动音频
        activity.spinSound.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束时，关闭音乐
        activity.spinSound.stop();
        // A released player cannot be reused, which is why onAnimationStart creates a new one for
        // every spin.
        activity.spinSound.release();
        // 提示中奖信息
        activity.showPrizeMessage(activity.prizeNames.get(position));

        // Voucher and yuanbao refreshes are requested only when both userId and userMobile are set.
        if (!TextUtils.isEmpty(activity.userId) && !TextUtils.isEmpty(activity.userMobile)) {
            // Each request is sent with its own listener field on the activity, so the voucher and
            // yuanbao replies are handled separately.
            VoucherRequestParser voucherRequestParser = new VoucherRequestParser(activity.userId, activity.userMobile, "");
            LoginHelper.login(activity.voucherListener, voucherRequestParser, activity);
            YuanBaoParser yuanBaoParser = new YuanBaoParser(activity.userMobile, activity.userId);
            LoginHelper.login(activity.goldListener, yuanBaoParser, activity);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
