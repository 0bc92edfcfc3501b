package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

/**
 * Confirming the agreement leads to the join dialog.
 */
class DialogConfirmListener implements AgreementCallback {
    final ContractPlanListAdapter activity;
    final UserAgreementDialog dialog;

    DialogConfirmListener(ContractPlanListAdapter activity, UserAgreementDialog dialog1) {
        this.activity = activity;
        dialog = dialog1;
    }

    @Override
    public void onSubmit() {
        dialog.dismiss();
        // Uses selectedInfo as it is at submit time, not when the dialog opened.
        activity.showJoinDialog(activity.selectedInfo);
    }
}
