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
    final BillChargeFragment f;

    BillChargeListCallback(BillChargeFragment billChargeFragment) {
        f = billChargeFragment;
    }

    @Override
    public void onEntityReceived(BaseEntity result) {
        if (result != null) {
            if (result instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) result).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(f.getActivity(), message);
                }
            } else {
                PhoneChargeTypeListBean chargeTypeList = (PhoneChargeTypeListBean) result;
                f.chargeTypes = chargeTypeList.getList();
                f.chargeAdapter = new PhoneChargeAdapter(f.getActivity(), f.chargeTypes);
                f.chargeGrid.setAdapter(f.chargeAdapter);
                f.chargeGrid.setOnItemClickListener(new BillChargeItemClickListener(this));
            }
        }
    }
}
