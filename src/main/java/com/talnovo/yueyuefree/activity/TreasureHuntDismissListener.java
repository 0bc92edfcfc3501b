/*
 * Handles the no-prize dialog's button. It closes the dialog, stops the result sound player and
 * enables the open button again so it can be pressed once more.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.view.NoPrizeDialog;
import com.talnovo.yueyuefree.view.NoPrizeListener;

class TreasureHuntDismissListener implements NoPrizeListener{
    final TreasureHuntActivity activity;
    final NoPrizeDialog dialog;

    TreasureHuntDismissListener(TreasureHuntActivity activity, NoPrizeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNoMoreClick() {
        dialog.dismiss();
        activity.resultPlayer.stop();
        activity.openButton.setEnabled(true);
    }
}
