/*
 * Handles a tap on a charge item. A user who is not logged in gets a toast and LoginActivity; a
 * logged-in user must also have typed a valid phone number. When both checks pass, the phone, the
 * stored userId and userMobile, and the tapped item's pack are written onto the fragment before
 * showLoadingDialog, and the pay requests later read them from there.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 网格物品点击事件。判断登录状态
 *
 */
class BillChargeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BillChargeListCallback callback;

    BillChargeItemClickListener(BillChargeListCallback listCallback) {
        callback = listCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (callback.fragment.isLoggedIn()) {
            callback.fragment.rechargePhone = callback.fragment.contactNumInput.getText().toString().trim();
            if (!TextUtils.isEmpty(callback.fragment.rechargePhone)) {
                if (FlowChargeFragment.isValidPhone(callback.fragment.rechargePhone)) {
                    // Missing preferences give empty strings, not null.
                    callback.fragment.userId = callback.fragment.personPrefs.getString("userId", "");
                    callback.fragment.userMobile = callback.fragment.personPrefs.getString("userMobile", "");
                    // position indexes chargeTypes directly, so the grid adapter must be built
                    // from that same list, as BillChargeListCallback does.
                    callback.fragment.chargePack = callback.fragment.chargeTypes.get(position).getPack();
                    callback.fragment.showLoadingDialog(callback.fragment.getActivity());
                } else {
                    ToastUtil.showToast(callback.fragment.getActivity(), "您的手机号码格式不正确");
                }
            } else {
                ToastUtil.showToast(callback.fragment.getActivity(), "请输入要充值的手机号码");
            }
        } else {
            ToastUtil.showToast(callback.fragment.getActivity(), "请登录");
            callback.fragment.startActivity(new Intent(callback.fragment.getActivity(), LoginActivity.class));
        }
    }
}
