/*
 * Stores the Alipay order string for a bill charge in fragment.payInfo and calls loadInBackground
 * when the string is non-empty; every non-null result is cast to PayUrlBean.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * 支付宝充值验证参数回调。成功吊起支付宝操作
 *
 */
class BillChargePayUrlCallback implements LoginCallback {
    final BillChargeFragment fragment;

    BillChargePayUrlCallback(BillChargeFragment billChargeFragment) {
        fragment = billChargeFragment;
    }

    @Override
    public void onEntityReceived(BaseEntity result) {
        if (result != null) {
            PayUrlBean payUrl = (PayUrlBean) result;
            fragment.payInfo = payUrl.getUrl();
            if (!TextUtils.isEmpty(fragment.payInfo)) {
                fragment.loadInBackground();
            }
        }
    }
}
