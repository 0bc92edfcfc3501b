/*
 * Receives the reply to an Alipay order request. An error reply is shown as a toast. Otherwise the
 * url from PayUrlBean becomes the fragment's payInfo, the order string that GoldAlipayTask passes
 * to Alipay, and a non-empty value starts the prepay thread. An empty or null url leaves payInfo
 * without a usable value and starts nothing, with no message.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class GoldPayUrlCallback implements LoginCallback {
    final GoldRechargeFragment fragment;

    GoldPayUrlCallback(GoldRechargeFragment fragment) {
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
                PayUrlBean bean = (PayUrlBean) entity;
                fragment.payInfo = bean.getUrl();
                if (!TextUtils.isEmpty(fragment.payInfo)) {

                    fragment.startPrepayThread();
                }
            }
        }
    }
}
