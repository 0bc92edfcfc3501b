/*
 * Reacts to HotActivityFragment's sign-in reply by toasting the outcome for result codes "0" to
 * "3". On "3", the success code, it fetches updated user info with a SignParser built from the
 * user id, and the reply goes to the fragment's userInfoListener.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.parser.SignParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;

class SignInResultCallback implements LoginCallback {
	final HotActivityFragment fragment;SignInResultCallback(HotActivityFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			ResultBean msgBean = (ResultBean) entity;
			String message = msgBean.getResult();
			if (!TextUtils.isEmpty(message)) {
				
				// Results "4", "5" and any other value are accepted with no action, and an empty
				// result does nothing.
				if (message.equals("0")) {
					ToastUtil.showToast(fragment.getActivity(), "id为空");// 提示警告信息
				} else if (message.equals("1")) {
					ToastUtil.showToast(fragment.getActivity(), "无此用户信息");// 提示警告信息
				} else if (message.equals("2")) {
					ToastUtil.showToast(fragment.getActivity(), "签到失败");// 提示警告信息
				} else if (message.equals("3")) {
					ToastUtil.showToast(fragment.getActivity(), "签到成功，领取1个元宝");
					
					SignParser spaser = new SignParser(fragment.userId);
					LoginHelper.login(fragment.userInfoListener, spaser, fragment.getActivity());
					
				} else if (message.equals("4")) {

				} else if (message.equals("5")) {
					
				}
			
			}
		}			
	}
	
}
