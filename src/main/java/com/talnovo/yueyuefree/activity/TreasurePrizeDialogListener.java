/*
 * Handles the two buttons of the win dialog on TreasureHuntActivity.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.parser.YabaoRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.PrizeDialogListener;

class TreasurePrizeDialogListener implements PrizeDialogListener {
    final TreasureHuntActivity activity;

    TreasurePrizeDialogListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMore() {
        // onMore closes the dialog, stops the win sound started in PrizeAnimationListener and
        // re-enables the open button for another draw.
        activity.tipDialog.dismiss();
        activity.effectPlayer.stop();
        activity.openButton.setEnabled(true);
    }

    @Override
    public void onShareHunt() {
        // The claim request carries winResult after PrizeAnimationListener has replaced it with
        // its display character, together with winGold; the reply goes to activity.goldListener.
        YabaoRequestParser parser = new YabaoRequestParser(
                activity.userId, activity.userMobile,
                activity.winResult,
                activity.winGold);
        // 领取元宝回调
        LoginHelper.login(activity.goldListener, parser, activity);
    }
}
