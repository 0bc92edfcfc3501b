package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WxPayBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class WxPayCallback2 implements LoginCallback {
    final GoldRechargeFragment fragment;

    WxPayCallback2(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showTip(fragment.g(), message);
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
                fragment.wxRequest.c = appid;
                fragment.wxRequest.d = partnerid;
                fragment.wxRequest.e = prepayid;
                fragment.wxRequest.h = packageStr;
                fragment.wxRequest.f = noncestr;
                fragment.wxRequest.g = timestamp;
                fragment.wxRequest.i = sign;

                fragment.wxApi.a("YOUR_WECHAT_APP_ID");//appid
                fragment.wxApi.a(fragment.wxRequest);//把参数发给微信
                fragment.shouldQueryRecharge = true;
            }
        }
    }

}
