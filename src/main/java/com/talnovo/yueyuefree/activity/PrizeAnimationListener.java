/*
 * Plays the sounds and shows the result dialog around the treasure-hunt spin animation.
 * onAnimationStart creates and starts the spin music. onAnimationEnd stops that music and
 * refreshes the gold balance through activity.userListener. It then turns the stored result code
 * into a display character and shows the win or loss dialog. isWin is fixed at construction and
 * selects which activity fields are read. Those fields must already be set, as PrizeResultCallback
 * does before it starts the rotation.
 */
package com.talnovo.yueyuefree.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.YuanBaoParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class PrizeAnimationListener implements Animation.AnimationListener {
    final TreasureHuntActivity activity;
    final boolean isWin;

    PrizeAnimationListener(TreasureHuntActivity activity, boolean isWin) {
        this.activity = activity;
        this.isWin = isWin;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // musicPlayer is the player created in onAnimationStart, so this stop relies on the start
        // callback having run first.
        activity.musicPlayer.stop();
        // The balance refresh only runs when both the user id and the mobile are non-empty; the
        // dialogs below are shown either way.
        if (!TextUtils.isEmpty(activity.userId)
                && !TextUtils.isEmpty(activity.userMobile)) {
            YuanBaoParser parser = new YuanBaoParser(
                    activity.userMobile, activity.userId);
            // 调用更新用户中取元宝
            LoginHelper.login(activity.userListener, parser,
                    activity);
        }
        if (isWin) {
            if (!TextUtils.isEmpty(activity.winResult)) {
                // Small, Equal and Big are replaced in place by their display characters, and any
                // other value is kept. If the field is read again later, the already translated
                // text matches none of the codes and stays as it is.
                if (activity.winResult.equals("Small")) {
                    activity.winResult = "小";
                } else if (activity.winResult.equals("Equal")) {
                    activity.winResult = "合";
                } else if (activity.winResult.equals("Big")) {
                    activity.winResult = "大";
                }
            }
            // The win dialog and its sound only appear when the message, result and gold amount
            // are all non-empty; otherwise the spin ends with no dialog.
            if (!TextUtils.isEmpty(activity.rewardText)
                    && !TextUtils.isEmpty(activity.winResult)
                    && !TextUtils.isEmpty(activity.winGold)) {
                activity.effectPlayer = MediaPlayer.create(
                        activity, R.raw.shake);
                activity.effectPlayer.start();
                activity.showTipDialog(
                        activity,
                        activity.rewardText,
                        "开奖结果："
                                + activity.winResult,
                        activity.winGold);
            }
        } else {
            if (!TextUtils.isEmpty(activity.lossResult)) {
                if (activity.lossResult.equals("Small")) {
                    activity.lossResult = "小";
                } else if (activity.lossResult.equals("Equal")) {
                    activity.lossResult = "合";
                } else if (activity.lossResult.equals("Big")) {
                    activity.lossResult = "大";
                }
            }
            // Unlike the win branch, the loss dialog needs no gold amount, only the message and
            // the translated result.
            if (!TextUtils.isEmpty(activity.prizeText)
                    && !TextUtils.isEmpty(activity.lossResult)) {
                activity.resultPlayer = MediaPlayer
                        .create(activity, R.raw.sad);
                activity.resultPlayer.start();
                activity.showConfirmDialog(activity,
                        activity.prizeText,
                        "开奖结果："
                                + activity.lossResult);

            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A new MediaPlayer is created on every start and replaces the reference held in
        // musicPlayer.
        activity.musicPlayer = MediaPlayer.create(activity,
                R.raw.rotate);
        activity.musicPlayer.start();
    }

}
