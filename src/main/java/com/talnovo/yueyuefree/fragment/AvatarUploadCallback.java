/*
 * Handles the server reply to an avatar upload from MemberCenterFragment. A RegisterMessageBean
 * carries an error text to toast. A non-empty ResultBean result is taken as the new avatar
 * address, then stored and displayed.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class AvatarUploadCallback implements LoginCallback {
	final MemberCenterFragment fragment;
	AvatarUploadCallback(MemberCenterFragment fr){
		this.fragment = fr;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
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
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), "上传头像成功");
					//save avator
					fragment.prefs.edit().putString("avator", message).commit();
					fragment.loadAvatar(message);
				}
			}
		}					
	}
	
}
