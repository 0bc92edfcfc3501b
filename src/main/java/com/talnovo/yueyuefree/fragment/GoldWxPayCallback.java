/*
 * Receives the WeChat order reply for GoldRechargeFragment. An error reply is shown as a toast.
 * Any other reply is cast to WxPayBean, its seven values are copied unchanged into the fragment's
 * shared PayReq, the request is sent through the fragment's IWXAPI, and shouldQueryRecharge is set
 * to true.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class GoldWxPayCallback implements LoginCallback {
    final GoldRechargeFragment fragment;

    GoldWxPayCallback(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            } else {
                WxPayBean bean = (WxPayBean) entity;
                String appid = bean.getAppid();
                String partnerid = bean.getPartnerid();
                String prepayid = bean.getPrepayid();
                String packageStr = bean.getPackageX();
                String noncestr = bean.getNoncestr();
                String timestamp = bean.getTimestamp();
                String sign = bean.getSign();
                fragment.wxRequest.appId = appid;
                fragment.wxRequest.partnerId = partnerid;
                fragment.wxRequest.prepayId = prepayid;
                fragment.wxRequest.packageValue = packageStr;
                fragment.wxRequest.nonceStr = noncestr;
                fragment.wxRequest.timeStamp = timestamp;
                // Every field is overwritten, so nothing from an earlier order remains in the
                // reused PayReq.
                fragment.wxRequest.sign = sign;

                // The app is registered again before every send, using a literal app id rather
                // than the appid from the reply.
                fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");//appid
                fragment.wxApi.sendReq(fragment.wxRequest);//把参数发给微信
                // Set to true after sendReq returns, whatever its result.
                fragment.shouldQueryRecharge = true;
            }
        }
    }

}
