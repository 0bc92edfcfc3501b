/*
 * Handles the reply to an order submission on the confirmation screen. Any non-null reply closes
 * the loading dialog, and an error message is toasted. A non-empty result opens
 * CompleteOrderActivity and finishes the confirmation screen.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ConfirmOrderSubmitListener implements LoginCallback{
    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            activity.loadingDialog.dismiss();
            if (baseEntity instanceof RegisterMessageBean){
                RegisterMessageBean messageBean = (RegisterMessageBean)baseEntity;
                String message = messageBean.getMessage();
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(activity,message);
                }
            }else{
                ResultBean resultBean = (ResultBean) baseEntity;
                String result = resultBean.getResult();

                // An empty result leaves the user on the confirmation screen and shows nothing.
                if (!TextUtils.isEmpty(result)){
                    Intent intent = new Intent(activity, CompleteOrderActivity.class);
                    intent.putExtra("buyer", activity.consignee);
                    intent.putExtra("addr", activity.shippingAddress);
                    // These are the same buyer, address and amount extras ConfirmOrderHandler
                    // sends after a 9000 status, but without the "plan" extra.
                    intent.putExtra("pay", activity.payable);

                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }
    }
}
