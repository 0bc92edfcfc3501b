/*
 * Validates the three password fields on click and, only when they pass, sends a change-password
 * request whose reply goes to the fragment's password callback.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.ChangePasswordRequest;
import com.talnovo.yueyuefree.util.ToastUtil;

class PasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordFragment fragment ;

    PasswordSubmitListener (ChangePasswordFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onClick(View v) {
        // All three inputs are trimmed, so "abc " and "abc" count as equal and a field holding
        // only spaces counts as empty.
        String originalPass = fragment.originalPassInput.getText().toString().trim();
        String newPass = fragment.newPassInput.getText().toString().trim();
        String confirmPass = fragment.confirmPassInput.getText().toString().trim();
        if (!TextUtils.isEmpty(originalPass)) {
            if (!TextUtils.isEmpty(newPass)) {
                // Checks run in the order original, new, match, so only the first failure is
                // toasted. Confirm needs no empty check of its own because it must equal a
                // non-empty new password.
                if (newPass.equals(confirmPass)) {
                    ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(fragment.userMobile,
                            fragment.userId, originalPass, newPass);
                    LoginHelper.login(fragment.passwordCallback, changePasswordRequest, fragment.getActivity());
                } else {
                    ToastUtil.showToast(fragment.getActivity(), "您两次输入的密码不一致");
                }
            } else {
                ToastUtil.showToast(fragment.getActivity(), "您输入的新密码为空");
            }
        } else {
            ToastUtil.showToast(fragment.getActivity(), "您输入的原密码为空");
        }
    }
}
