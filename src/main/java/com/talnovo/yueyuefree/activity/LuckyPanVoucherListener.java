/*
 * Handles the reply to a voucher-balance request on the lucky-wheel screen. A message reply
 * becomes a toast, while a balance reply fills LuckyPanActivity's four package-visible balance
 * text views and makes them visible. It writes straight into the activity's views, so it must run
 * on the UI thread like any Android view update.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Shows the four voucher balances (User/Voucher) under the wheel, where the prizes land.
 */
class LuckyPanVoucherListener implements LoginCallback {
    final LuckyPanActivity activity;

    LuckyPanVoucherListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        // A null reply changes nothing on screen, neither texts nor visibility.
        if (baseEntity != null) {
            // A RegisterMessageBean means the server sent a message instead of balances; an empty
            // message shows no toast.
            if (baseEntity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) baseEntity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(activity, message);
                }
            } else {
                // Any other non-null entity is taken to be a VoucherBean and cast as such.
                VoucherBean.VoucherEntity voucher = ((VoucherBean) baseEntity).getVoucher();
                String bill = voucher.getBill_balance();
                String flow = voucher.getFlow_balance();
                String goods = voucher.getGoods_balance();
                String currency = voucher.getCurrency_balance();
                // Each balance is written only when it is non-empty, as on the ticket screen.
                if (!TextUtils.isEmpty(bill)) {
                    // For example a bill balance of "30" shows as "30元". An empty balance leaves
                    // the view with whatever text it had before.
                    activity.phoneChargeText.setText(bill + "元");
                }
                if (!TextUtils.isEmpty(flow)) {
                    activity.flowText.setText(flow + "元");
                }
                if (!TextUtils.isEmpty(goods)) {
                    activity.purchaseText.setText(goods + "元");
                }
                if (!TextUtils.isEmpty(currency)) {
                    activity.generalText.setText(currency + "元");
                }
                // onResume hides the counters while logged out; a balance reply shows them again.
                activity.phoneChargeText.setVisibility(View.VISIBLE);
                activity.flowText.setVisibility(View.VISIBLE);
                activity.purchaseText.setVisibility(View.VISIBLE);
                activity.generalText.setVisibility(View.VISIBLE);
            }
        }
    }
}
