/*
 * Agreement callback for ContractPlanAdapter. On submit it dismisses the dialog and opens the
 * phone-number dialog for selectedInfo, which a join tap must already have set.
 */
package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

class PayDialogDismissListener implements AgreementCallback {
    final ContractPlanAdapter adapter;
    final UserAgreementDialog dialog;

    PayDialogDismissListener(ContractPlanAdapter adapter, UserAgreementDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit() {
        dialog.dismiss();
        adapter.showJoinDialog(adapter.selectedInfo);
    }
}
