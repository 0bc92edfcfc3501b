/*
 * Listener given to a recharge success dialog that dismisses that same dialog when the user
 * confirms.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessListener;

class DialogCloseListener implements RechargeSuccessListener {
    final BillChargeFragment fragment;
    final com.talnovo.yueyuefree.view.RechargeSuccessDialog dialog;

    DialogCloseListener(final BillChargeFragment fragment, final RechargeSuccessDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Dismissing is the only effect of confirming; nothing is reported back to the fragment.
        dialog.dismiss();
    }
}
