/*
 * Handles the reply to a password-recovery request. For any non-null reply the fragment's loading
 * dialog is dismissed first. A RegisterMessageBean message is toasted, and a FindPassBean closes
 * the activity with a success toast only when getUser() returns 1.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FindPassBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ForgetPassResultCallback implements LoginCallback {
    final ForgetPassFragment fragment;

    ForgetPassResultCallback(ForgetPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            fragment.loadingDialog.dismiss();
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                ToastUtil.showToast(fragment.getActivity(), message);
            } else {
                FindPassBean bean = (FindPassBean) entity;
                // Any other getUser() value ends with no toast and the screen left open.
                if (bean.getUser() == 1) {
                    ToastUtil.showToast(fragment.getActivity(), "找回密码成功");
                    fragment.getActivity().finish();
                }
            }
        }
    }
}
