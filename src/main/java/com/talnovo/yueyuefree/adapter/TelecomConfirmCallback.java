/*
 * Handles acceptance in the agreement dialog: it closes the dialog, then opens the join dialog for
 * the plan that MobilePlanAdapter last stored in selectedPlan.
 */
package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

class TelecomConfirmCallback implements AgreementCallback {
    final MobilePlanAdapter adapter;
    final UserAgreementDialog dialog;

    TelecomConfirmCallback(MobilePlanAdapter adapter, UserAgreementDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit() {
        dialog.dismiss();
        adapter.showJoinDialog(adapter.selectedPlan);
    }
}
