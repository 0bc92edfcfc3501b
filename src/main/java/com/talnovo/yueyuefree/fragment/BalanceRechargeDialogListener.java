/*
 * Confirm handler for the recharge success dialog: it dismisses the dialog first and then finishes
 * the host activity, so the dialog is not left showing on a finishing window.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessListener;

/**
 * 支付成功对话框回调，确定事件
 *
 */
class BalanceRechargeDialogListener implements
		RechargeSuccessListener {
	final BalanceRechargeFragment fragment;
	final RechargeSuccessDialog dialog;


	BalanceRechargeDialogListener(BalanceRechargeFragment balanceRechargeFragment,
								  RechargeSuccessDialog rechargeDialog) {
		fragment = balanceRechargeFragment;
		dialog = rechargeDialog;

	}



	@Override
	public void onConfirm() {
		dialog.dismiss();
		fragment.getActivity().finish();
	}
}
