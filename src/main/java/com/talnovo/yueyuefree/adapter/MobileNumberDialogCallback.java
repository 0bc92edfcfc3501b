/*
 * Handles the result of the phone input dialog for one selected mobile plan. On confirm with a
 * well-formed number, it builds a BuyPlanRequestParser and starts LoginHelper.login with the
 * owner's payment callback and loading dialog. AlertView.canDismiss is set true only after a valid
 * submit or a cancel, and false after an empty or malformed number. The input field is cleared on
 * submit and on both error paths.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.ObjectIntCallback;

class MobileNumberDialogCallback implements ObjectIntCallback {
	final PhoneNumberPlanAdapter owner;
	final MobileUserBean.MobileInfo info;
	MobileNumberDialogCallback(PhoneNumberPlanAdapter owner, MobileUserBean.MobileInfo info){
		this.owner=owner;
		this.info=info;
	}
	@Override
	public void onResult(Object sender, int which) {
		owner.hideInputAndDismiss();
		// which == -1 from the phone dialog is cancel; any other value counts as confirm.
		if (sender == owner.phoneDialog && which != -1) {
			// 确定
			String phone = owner.phoneEdit.getText().toString();
			
			if (!TextUtils.isEmpty(phone)) {
				if (PhoneNumberPlanAdapter.isValidPhone(phone)) {
					// The stored user id and mobile are sent only when both are non-empty.
					// Otherwise both go as empty strings, never one without the other.
					if (!TextUtils.isEmpty(owner.userId) && !TextUtils.isEmpty(owner.userMobile)) {
						owner.orderRequest = new BuyPlanRequestParser(owner.userId,
								owner.userMobile, phone,
								info.getPackage_type(), "Mobile");
					} else {
						owner.orderRequest = new BuyPlanRequestParser("",
								"", phone, info.getPackage_type(),
								"Mobile");
					}
					LoginHelper.login(owner.paymentCallback,
							owner.orderRequest, owner.loadingDialog,
							(Activity) owner.context);
					owner.phoneEdit.setText("");
					AlertView.canDismiss = true;
				} else {
					Toast.makeText(owner.context, "请输入正确的手机号格式",
							Toast.LENGTH_SHORT).show();
					owner.phoneEdit.setText("");
					AlertView.canDismiss = false;
				}
			} else {
				Toast.makeText(owner.context, "请输入手机号", Toast.LENGTH_SHORT)
						.show();
				AlertView.canDismiss = false;
				owner.phoneEdit.setText("");
			}

		} else if (sender == owner.phoneDialog && which == -1) {
			// :取消
			AlertView.canDismiss = true;
		}
	}
}
