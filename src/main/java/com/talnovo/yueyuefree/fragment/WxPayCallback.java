/*
 * Turns a unified-order reply into a payment request. An error bean is toasted. Otherwise the app
 * id, partner id, prepay id, package, nonce, timestamp and sign are copied into the fragment's
 * shared wxPayRequest. The app is then registered with wxApi, the request is sent and isPaying is
 * set.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;
import com.talnovo.yueyuefree.util.ToastUtil;

class WxPayCallback implements com.talnovo.yueyuefree.payment.LoginCallback {
  final FlowChargeFragment fragment;

  WxPayCallback(FlowChargeFragment fragment) {
    this.fragment = fragment;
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
        WxPayBean wxPayBean = (WxPayBean) result;
        String appid = wxPayBean.getAppid();

        String partnerid = wxPayBean.getPartnerid();
        String prepayid = wxPayBean.getPrepayid();
        String packageValue = wxPayBean.getPackageX();
        String nonceStr = wxPayBean.getNoncestr();
        String timeStamp = wxPayBean.getTimestamp();
        String signValue = wxPayBean.getSign();
        // Every field of the shared request is overwritten from this reply, so nothing carries
        // over from an earlier payment.
        fragment.wxPayRequest.appId = appid;
        fragment.wxPayRequest.partnerId = partnerid;
        fragment.wxPayRequest.prepayId = prepayid;
        fragment.wxPayRequest.packageValue = packageValue;
        fragment.wxPayRequest.nonceStr = nonceStr;
        fragment.wxPayRequest.timeStamp = timeStamp;
        fragment.wxPayRequest.sign = signValue;
        fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        fragment.wxApi.sendReq(fragment.wxPayRequest);
        // isPaying marks that the pay request has left the app. ProductItemClickListener clears it
        // when a new product is picked.
        fragment.isPaying = true;
      }
    }
  }
}
