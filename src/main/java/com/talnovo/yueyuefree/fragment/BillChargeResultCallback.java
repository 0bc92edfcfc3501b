/*
 * Handles the reply to a bill charge paid from the balance. An error bean becomes a toast; any
 * other non-null entity counts as success and opens the fragment's confirm dialog. A null result
 * does nothing.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 余额支付回调。成功后显示支付成功对话框
 *
 */
class BillChargeResultCallback implements LoginCallback {
    final BillChargeFragment fragment;

    BillChargeResultCallback(BillChargeFragment billChargeFragment) {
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
                // The cast only checks the type; no field of the bean decides success.
                ResultBean resultBean=(ResultBean) result;
                fragment.showConfirmDialog(fragment.getActivity(),"支付成功，请稍后查看您的话费","确定");
            }
        }
    }


}
