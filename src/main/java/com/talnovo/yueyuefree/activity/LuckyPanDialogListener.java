/*
 * Closes the lucky wheel rules dialog when the user confirms having read it; nothing else on the
 * activity changes.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.view.LuckRuleDialog;
import com.talnovo.yueyuefree.view.LuckRuleListener;

class LuckyPanDialogListener implements LuckRuleListener{
    final LuckyPanActivity activity;
    final LuckRuleDialog dialog;

    LuckyPanDialogListener(LuckyPanActivity activity, LuckRuleDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onKnow() {
        dialog.dismiss();
    }
}
