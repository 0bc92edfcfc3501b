/*
 * Records the surprise status and link returned for HotActivityFragment. Error replies toast their
 * message. Otherwise result "0" or "2" toasts a warning, "5" shows the completion image, and the
 * url is stored on the fragment for every non-error reply.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OneSurpriseBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class OneSurpriseCallback implements LoginCallback {
	final HotActivityFragment fragment;OneSurpriseCallback(HotActivityFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean msgBean = (RegisterMessageBean) entity;
				ToastUtil.showToast(fragment.getActivity(), msgBean.getMessage());
			} else {
			OneSurpriseBean oneurpriseBean = (OneSurpriseBean) entity;
			
			// Codes other than "0", "2" and "5" cause no visible change here, but they are still
			// stored on the fragment.
			fragment.surpriseType = oneurpriseBean.getResult();
			if (fragment.surpriseType.equals("0")) {
				ToastUtil.showToast(fragment.getActivity(), "id为空");// 提示警告信息
			} else if (fragment.surpriseType.equals("2")) {
				ToastUtil.showToast(fragment.getActivity(), "无此用户信息");// 提示警告信息
			} else if (fragment.surpriseType.equals("5")) {
				fragment.surpriseCompleteImage.setVisibility(View.VISIBLE);
			}
			
			fragment.surpriseUrl = oneurpriseBean.getUrl();
			}

		}
	}
	
}
