/*
 * Receives the list of phone charge types. An error bean becomes a toast; otherwise the list is
 * stored on the fragment and bound to chargeGrid through a new PhoneChargeAdapter. The click
 * listener is attached only after the list exists, because item clicks index into
 * fragment.chargeTypes.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.adapter.PhoneChargeAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeListBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 查询充值品类回调。查询成功生成充值品类列表
 *
 */
class BillChargeListCallback implements LoginCallback {
    final BillChargeFragment fragment;

    BillChargeListCallback(BillChargeFragment billChargeFragment) {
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
                PhoneChargeTypeListBean chargeTypeList = (PhoneChargeTypeListBean) result;
                fragment.chargeTypes = chargeTypeList.getList();
                fragment.chargeAdapter = new PhoneChargeAdapter(fragment.getActivity(), fragment.chargeTypes);
                fragment.chargeGrid.setAdapter(fragment.chargeAdapter);
                // The listener gets this callback and reaches the fragment through its fragment
                // field.
                fragment.chargeGrid.setOnItemClickListener(new BillChargeItemClickListener(this));
            }
        }
    }
}
