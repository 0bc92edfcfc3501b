/*
 * Bridges the agreement dialog back into ContractPlanListAdapter: on submit it dismisses that
 * dialog first, then opens the join dialog for whatever plan the adapter currently holds as
 * selectedInfo.
 */
package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

class DialogConfirmListener implements AgreementCallback {
    final ContractPlanListAdapter adapter;
    final UserAgreementDialog dialog;

    DialogConfirmListener(ContractPlanListAdapter adapter, UserAgreementDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit() {
        dialog.dismiss();
        adapter.showJoinDialog(adapter.selectedInfo);
    }
}
