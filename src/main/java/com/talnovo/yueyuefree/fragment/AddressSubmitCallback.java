/*
 * Handles the server reply to saving an address in MyAddressFragment. Any non-null reply dismisses
 * the loading dialog and its message is toasted. A non-empty ResultBean result then locks the
 * form, the same way AddressLoadCallback does after loading.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class AddressSubmitCallback implements LoginCallback {
	final MyAddressFragment fragment;AddressSubmitCallback(MyAddressFragment fr){
		this.fragment = fr;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			// The dialog is dismissed before branching, so it closes on both error and success
			// replies; a null entity leaves it showing.
			fragment.loadingDialog.dismiss();//取消对话框
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean msgBean = (RegisterMessageBean) entity;
				String message = msgBean.getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);// 提示警告信息
				}
			} else {
				ResultBean msgBean = (ResultBean) entity;
				String message = msgBean.getResult();
				// An empty result counts as no success: the toast is skipped and the form stays
				// editable.
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);
					fragment.saveButton.setEnabled(false);
					fragment.saveButton.setBackgroundResource(R.drawable.btn_press_background);
					fragment.receiverEdit.setEnabled(false); 
					fragment.phoneEdit.setEnabled(false);
					fragment.zipEdit.setEnabled(false);
					fragment.addressEdit.setEnabled(false);
				}
			}
		}
	}
	
}
