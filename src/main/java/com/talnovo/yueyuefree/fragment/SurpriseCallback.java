/*
 * Opens the surprise page returned by the server. A RegisterMessageBean reply toasts its message.
 * Any other reply is read as a OneSurpriseBean, and its URL, if non-empty, is passed to
 * SurpriseWebviewActivity under the "surprise" extra.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.talnovo.yueyuefree.activity.SurpriseWebviewActivity;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OneSurpriseBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class SurpriseCallback implements LoginCallback {
    final GoldRechargeFragment fragment;

    SurpriseCallback(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                RegisterMessageBean bean = (RegisterMessageBean) entity;
                // Unlike the other callbacks here, the message is toasted without checking whether
                // it is empty.
                ToastUtil.showToast(fragment.getActivity(), bean.getMessage());
            } else {
                OneSurpriseBean bean = (OneSurpriseBean) entity;
                String url = bean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(fragment.getActivity(),
                            SurpriseWebviewActivity.class);
                    intent.putExtra("surprise", url);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
