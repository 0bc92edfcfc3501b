/*
 * Confirms the recharge-success dialog. It dismisses the dialog first and then finishes the
 * activity hosting GoldRechargeFragment, so confirming always leaves the recharge screen.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessListener;

class GoldRechargeDialogListener implements RechargeSuccessListener {
    final GoldRechargeFragment fragment;
    final RechargeSuccessDialog dialog;

    GoldRechargeDialogListener(GoldRechargeFragment fragment, RechargeSuccessDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
