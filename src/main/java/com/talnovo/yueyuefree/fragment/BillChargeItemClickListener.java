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
    final BillChargeListCallback t;

    BillChargeItemClickListener(BillChargeListCallback tellChargeListCallback) {
        t = tellChargeListCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (t.f.isLoggedIn()) {
            t.f.pendingToken = t.f.contactNumInput.getText().toString().trim();
            if (!TextUtils.isEmpty(t.f.pendingToken)) {
                if (FlowChargeFragment.isValidPhone(t.f.pendingToken)) {
                    t.f.pendingCity = t.f.personPrefs.getString("userId", "");
                    t.f.userMobile = t.f.personPrefs.getString("userMobile", "");
                    t.f.pendingCarrier = t.f.chargeTypes.get(position).getPack();
                    t.f.showLoadingDialog(t.f.getActivity());
                } else {
                    ToastUtil.showToast(t.f.getActivity(), "您的手机号码格式不正确");
                }
            } else {
                ToastUtil.showToast(t.f.getActivity(), "请输入要充值的手机号码");
            }
        } else {
            ToastUtil.showToast(t.f.getActivity(), "请登录");
            t.f.startActivity(new Intent(t.f.getActivity(), LoginActivity.class));
        }
    }
}
