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
    final BillChargeFragment f;

    BillChargeWxPayCallback(BillChargeFragment billChargeFragment) {
        f = billChargeFragment;
    }

    @Override
    public void onEntityReceived(BaseEntity result) {
        if (result != null) {
            if (result instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) result).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(f.getActivity(), message);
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
                f.wxRequest.appId = appId;
                f.wxRequest.partnerId = mchId;
                f.wxRequest.prepayId = prepayId;
                f.wxRequest.packageValue = packageValue;
                f.wxRequest.nonceStr = nonceStr;
                f.wxRequest.timeStamp = times;
                f.wxRequest.sign = md5;
                f.wxApi.registerApp("YOUR_WECHAT_APP_ID");// 将该app注册到微信
                f.wxApi.sendReq(f.wxRequest);
            }
        }
    }
}
