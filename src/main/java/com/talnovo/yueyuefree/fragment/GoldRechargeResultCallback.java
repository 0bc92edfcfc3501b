/*
 * Handles the reply to a recharge request for GoldRechargeFragment. A RegisterMessageBean reply
 * only toasts a non-empty message. Any other reply is read as a ResultBean, and a non-empty result
 * text counts as a finished recharge. From there it follows GoldPayHandler's success path: with
 * rechargeType set it sends a DailySurpriseRequest answered by rechargeCallback, otherwise it
 * shows the success dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.parser.DailySurpriseRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class GoldRechargeResultCallback implements LoginCallback {
    final GoldRechargeFragment fragment;

    GoldRechargeResultCallback(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            } else {
                ResultBean bean = (ResultBean) entity;
                String returnStr = bean.getResult();
                // An empty or null result text ends the call with no dialog or toast.
                if (!TextUtils.isEmpty(returnStr)) {//充值完成

                    if (!TextUtils.isEmpty(fragment.rechargeType)) {
                        DailySurpriseRequest myInfoParser = new DailySurpriseRequest(
                                fragment.userId);
                        LoginHelper.login(fragment.rechargeCallback, myInfoParser, fragment.getActivity());
                    } else {
                        fragment.showResultDialog(fragment.getActivity(), "充值成功", "确定");
                    }
                }
            }
        }
    }

}
