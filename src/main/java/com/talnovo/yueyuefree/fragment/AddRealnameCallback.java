/*
 * Handles the server reply to a real-name submission from AddRealnameFragment. A
 * RegisterMessageBean reply only shows its message if it is non-empty. Any other reply is read as
 * a ResultBean: the fragment's realName is saved in its preferences under "realName", the result
 * text is toasted and the hosting activity is closed.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class AddRealnameCallback implements LoginCallback {

    final AddRealnameFragment fragment;

    AddRealnameCallback(AddRealnameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            // The loading dialog is dismissed before the branch, so it closes for every non-null
            // reply, whether error or success.
            fragment.loadingDialog.dismiss();
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            } else {
                ResultBean bean = (ResultBean) entity;
                String returnStr = bean.getResult();
                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putString("realName", fragment.realName);
                editor.commit();
                ToastUtil.showToast(fragment.getActivity(), returnStr);
                fragment.getActivity().finish();
            }
        }
    }
}
