/*
 * Shows the user's yuanbao count on the lucky wheel screen. The count from the reply is stored in
 * goldCount, and the label is disabled once it has a value.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyGoldBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class LuckyPanGoldListener implements LoginCallback{
    final LuckyPanActivity activity;

    LuckyPanGoldListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null) {
            // Every non-null reply is cast to MyGoldBean, so the request behind this listener must
            // return only that type.
            MyGoldBean goldBean = (MyGoldBean) baseEntity;
            activity.goldCount = goldBean.getYuanBao();
            if (!TextUtils.isEmpty(activity.goldCount)) {
                activity.remainLuckText.setText("元宝数量：" + activity.goldCount);
                activity.remainLuckText.setEnabled(false);
            }
        }
    }
}
