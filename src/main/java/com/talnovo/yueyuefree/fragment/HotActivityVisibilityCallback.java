/*
 * Shows HotActivityFragment's completion image when the server result is "4" and hides it for any
 * other non-empty result; a null entity or an empty result leaves visibility as it was.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class HotActivityVisibilityCallback implements LoginCallback {
	final HotActivityFragment fragment;HotActivityVisibilityCallback(HotActivityFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			ResultBean msgBean = (ResultBean) entity;
			String message = msgBean.getResult();
			if (!TextUtils.isEmpty(message)) {
				if (message.equals("4")) {
					fragment.completeImage.setVisibility(View.VISIBLE); 
				} else {
					fragment.completeImage.setVisibility(View.GONE);
				}
			}
		}
	}
}
