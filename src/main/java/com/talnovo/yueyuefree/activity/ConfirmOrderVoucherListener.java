/*
 * Applies the voucher balance returned for the current order. An error reply is toasted. A
 * VoucherBean reply stores the goods balance on the activity, converts it to a BigDecimal and
 * recalculates the totals.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.math.BigDecimal;

class ConfirmOrderVoucherListener implements LoginCallback{
    final ConfirmOrderActivity activity;

    ConfirmOrderVoucherListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            // RegisterMessageBean is the error form here, and its message is shown only when it is
            // non-empty.
            if (baseEntity instanceof RegisterMessageBean){
                RegisterMessageBean message = (RegisterMessageBean)baseEntity;
                String warnInfo = message.getMessage();
                if (!TextUtils.isEmpty(warnInfo)){
                    ToastUtil.showToast(activity,warnInfo);
                }
            }else{
                // A null reply or an error reply leaves goodsBalance, purchaseTicketValue and the
                // totals as they were.
                VoucherBean bean = (VoucherBean)baseEntity;
                activity.goodsBalance = bean.getVoucher().getGoods_balance();
                // purchaseTicketValue must be set before updateTotals, which runs right after and reads
                // the activity fields.
                activity.purchaseTicketValue = new BigDecimal(activity.goodsBalance);

                activity.updateTotals();
            }
        }
    }
}
