/*
 * Handles the address lookup on the order confirmation screen by switching between the add-address
 * layout and the filled-in address layout. A RegisterMessageBean reply means there is no address
 * to show, so the add layout appears. Any other reply is read as a MyAddressBean, whose consignee,
 * phone and address are stored on the activity and displayed. A null reply changes nothing.
 */
package com.talnovo.yueyuefree.activity;

import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyAddressBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class ConfirmOrderAddressListener implements LoginCallback{
    final ConfirmOrderActivity activity;

    ConfirmOrderAddressListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            if (baseEntity instanceof RegisterMessageBean){
                RegisterMessageBean message = new RegisterMessageBean();
                message = (RegisterMessageBean) baseEntity;
                activity.addAddressLayout.setVisibility(View.VISIBLE);
                activity.showAddressLayout.setVisibility(View.GONE);
            }else{
                // Every entity that is not a RegisterMessageBean is cast here, so the request
                // behind this listener must return only these two types.
                MyAddressBean bean = (MyAddressBean) baseEntity;
                activity.addAddressLayout.setVisibility(View.GONE);
                activity.showAddressLayout.setVisibility(View.VISIBLE);
                // consignee and shippingAddress are kept on the activity because the completion intents
                // pass them on as "buyer" and "addr".
                activity.consignee = bean.getAddress().getConsignee();
                activity.contactPhone = bean.getAddress().getPhone_mob();
                activity.shippingAddress = bean.getAddress().getAddress();
                String zipcode = bean.getAddress().getZipcode();
                // The consignee is shown with the "收货人：" prefix, while phone and address are shown
                // exactly as stored.
                activity.buyerView.setText("收货人："+activity.consignee);
                activity.phoneView.setText(activity.contactPhone);
                activity.addressView.setText(activity.shippingAddress);
            }
        }
    }
}
