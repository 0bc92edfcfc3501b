/*
 * Sets the invite-friends label in HotActivityFragment. An error reply or an empty result shows
 * the base label. A non-empty result is inserted as today's earned count, e.g. "3" adds
 * "今日已获得3个元宝" in parentheses.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class InviteFriendTextCallback implements LoginCallback {
	final HotActivityFragment fragment;InviteFriendTextCallback(HotActivityFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean msgBean = (RegisterMessageBean) entity;
				fragment.shareGoldText.setText("邀请好友领元宝");
			} else {
				ResultBean msgBean = (ResultBean) entity;
				String message = msgBean.getResult();
				if (!TextUtils.isEmpty(message)) { 
					fragment.shareGoldText.setText("邀请好友领元宝（今日已获得" + message + "个元宝）");
				} else {
					fragment.shareGoldText.setText("邀请好友领元宝");
				}
			}
		}				
	}
	
}
