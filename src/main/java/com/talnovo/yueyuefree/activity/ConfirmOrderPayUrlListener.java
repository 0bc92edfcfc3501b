/*
 * Handles the reply to the request for payment data on the confirmation screen. Any non-null reply
 * closes the loading dialog. An error message is toasted; otherwise the returned URL is stored as
 * activity.payInfo.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ConfirmOrderPayUrlListener implements LoginCallback{
    final ConfirmOrderActivity activity;

    ConfirmOrderPayUrlListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            // A null reply leaves the loading dialog showing.
            activity.loadingDialog.dismiss();
            if (baseEntity instanceof RegisterMessageBean){
                RegisterMessageBean messageBean = (RegisterMessageBean)baseEntity;
                String message = messageBean.getMessage();
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(activity,message);
                }
            }else{
                PayUrlBean payUrlBean = (PayUrlBean)baseEntity;
                // payInfo is kept on the activity because AlipayPayTask reads it.
                activity.payInfo = payUrlBean.getUrl();

                // An empty or missing URL stops here without a message, so requestData is reached
                // only when payInfo holds a value.
                if (!TextUtils.isEmpty(activity.payInfo)){
                    activity.requestData();
                }
            }
        }
    }
}
