/*
 * Click handler for a FlowOrderLogAdapter row: it treats the log entry's spec field as a customer
 * service phone number and opens the dialer with it prefilled.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.OrderBean;

class OrderCallClickListener implements View.OnClickListener {
    final FlowOrderLogAdapter adapter;
    final OrderBean.LogEntity logEntity;

    OrderCallClickListener(FlowOrderLogAdapter adapter, OrderBean.LogEntity logEntity) {
        this.adapter = adapter;
        this.logEntity = logEntity;
    }

    @Override
    public void onClick(View v) {
        // spec is read at click time, so a later change to the entry is picked up.
        String customerService = logEntity.getSpec();
        // A null or empty spec does nothing, so no dial intent with a bare tel: URI is sent.
        if (!TextUtils.isEmpty(customerService)) {
            // 打开拨号界面，预填客服电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerService));
            // NEW_TASK lets context start an activity even when it is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
