/*
 * Handles acceptance in the agreement dialog: it closes the dialog and opens the phone input
 * dialog for the plan that UnicomPlanJoinClickListener last stored in selectedInfo.
 */
package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

class UnicomConfirmCallback implements AgreementCallback {
    final UnicomPlanAdapter adapter;
    final UserAgreementDialog dialog;

    UnicomConfirmCallback(UnicomPlanAdapter adapter, UserAgreementDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit() {
        dialog.dismiss();
        adapter.showInputDialog(adapter.selectedInfo);
    }
}
