/*
 * Receives a gold-balance reply from a LoginHelper request, stores its count in
 * TreasureHuntActivity.goldCount and shows it in the activity's gold label.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyGoldBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * gold result callback
 *
 */
class GoldResultCallback implements LoginCallback {
    final TreasureHuntActivity activity;

    GoldResultCallback(TreasureHuntActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            // Every non-null entity is assumed to be a MyGoldBean.
            MyGoldBean bean = (MyGoldBean) entity;
            activity.goldCount = bean.getYuanBao();
            // goldCount is overwritten even when the reply is empty, but the label is only updated
            // and disabled when a count came back.
            if (!TextUtils.isEmpty(activity.goldCount)) {
                activity.goldText.setText("元宝数量:" + activity.goldCount);
                activity.goldText.setEnabled(false);
            }
        }
    }
}
