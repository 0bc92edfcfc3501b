/*
 * Turns the server's WeChat prepay reply for a bill charge into fragment.wxRequest and sends it
 * through wxApi, the same way the balance recharge callback uses its own request object. An error
 * bean becomes a toast; any other non-null entity is cast to WxPayBean, and its seven fields are
 * copied in one by one.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 微信回调。成功吊起微信对话程序
 *
 */
class BillChargeWxPayCallback implements LoginCallback {
    final BillChargeFragment fragment;

    BillChargeWxPayCallback(BillChargeFragment billChargeFragment) {
        fragment = billChargeFragment;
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
                // The mapping is appid to appId, partnerid to partnerId, prepayid to prepayId,
                // packageX to packageValue, noncestr to nonceStr, timestamp to timeStamp and sign
                // to sign; a swapped pair would send a value under the wrong name.
                fragment.wxRequest.appId = appId;
                fragment.wxRequest.partnerId = mchId;
                fragment.wxRequest.prepayId = prepayId;
                fragment.wxRequest.packageValue = packageValue;
                fragment.wxRequest.nonceStr = nonceStr;
                fragment.wxRequest.timeStamp = times;
                fragment.wxRequest.sign = md5;
                // Registration runs on every reply, just before sendReq.
                fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");// 将该app注册到微信
                fragment.wxApi.sendReq(fragment.wxRequest);
            }
        }
    }
}
