/*
 * Opens the ShareSDK one-key share sheet for a red packet when the server returns a share link for
 * HomeFragment. An error reply is toasted. A non-empty ResultBean result becomes both the shared
 * url and the title url, with a fixed title, text and image.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class RedPacketShareCallback implements LoginCallback {
	final HomeFragment fragment;
	RedPacketShareCallback(HomeFragment fr){
		this.fragment = fr;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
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
					
					// ShareSDK is initialised each time a link arrives, before the OnekeyShare is
					// built.
					ShareSDK.initSDK(fragment.getActivity());
					
					OnekeyShare oks = new OnekeyShare();

					// With SSO turned off, platforms authorise through their web flow rather than
					// an installed client.
					oks.disableSSOWhenAuthorize();
					oks.setTitle("元宝红包");
					oks.setText("大家快来抢元宝红包");
					oks.setImageUrl("http://www.appserver.example/Public/Mobile/Img/red_yuanbao.png");
					oks.setUrl(message);
					oks.setTitleUrl(message);
					oks.show(fragment.getActivity());
					
				}
			}
		}		
	}
	
}
