/*
 * Turns the server's WeChat prepay reply for a balance recharge into the fragment's shared
 * wxPayRequest and sends it through wxApi. An error bean becomes a toast; any other non-null
 * entity is cast to WxPayBean. Each bean field is copied into the matching request field, so
 * wxPayRequest must already exist on the fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 余额充值微信支付回调。成功吊起支付页面
 *
 */
class BalanceRechargeWxPayCallback implements LoginCallback {
	final BalanceRechargeFragment fragment;


	BalanceRechargeWxPayCallback(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}



	@Override
	public void onEntityReceived(BaseEntity result) {
		if (result != null) {
			if (result instanceof RegisterMessageBean) {
				String message = ((RegisterMessageBean) result).getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);

				}
			} else {
				WxPayBean wxPay = (WxPayBean) result;
				String appId = wxPay.getAppid();
				String mchId = wxPay.getPartnerid();
				String prepayId = wxPay.getPrepayid();
				String packageValue = wxPay.getPackageX();
				String nonceStr = wxPay.getNoncestr();
				String times = wxPay.getTimestamp();
				String md5 = wxPay.getSign();
				// partnerId takes the bean's partnerid and sign takes its sign; the request object
				// is reused, so every field is overwritten on each reply.
				fragment.wxPayRequest.appId = appId;
				fragment.wxPayRequest.partnerId = mchId;
				fragment.wxPayRequest.prepayId = prepayId;
				fragment.wxPayRequest.packageValue = packageValue;
				fragment.wxPayRequest.nonceStr = nonceStr;
				fragment.wxPayRequest.timeStamp = times;
				fragment.wxPayRequest.sign = md5;
				// The app is registered with wxApi on every reply, right before sendReq, not once
				// at setup.
				fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
				fragment.wxApi.sendReq(fragment.wxPayRequest);

			}
		}
	}
}
