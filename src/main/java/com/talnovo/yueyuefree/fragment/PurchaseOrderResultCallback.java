/*
 * Handles the order-log response for PurchaseOrderFragment after dismissing its loading dialog. A
 * RegisterMessageBean's message is shown as a toast. An OrderBean's log either replaces the
 * contents of the shared orders list and refreshes the adapter, or, when the log is empty, hides
 * orderList and shows the empty image.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class PurchaseOrderResultCallback implements LoginCallback {
    final PurchaseOrderFragment fragment;

    PurchaseOrderResultCallback(final PurchaseOrderFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            // The dialog is dismissed before the type check, so it closes for both message and
            // data responses.
            fragment.loadingDialog.dismiss();
            if((element instanceof RegisterMessageBean)){
                String message = ((RegisterMessageBean)element).getMessage();
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            }else{
                // Any response that is not a RegisterMessageBean must be an OrderBean with a
                // non-null log, because the cast and size() run without checks.
                List<OrderBean.LogEntity> log = ((OrderBean)element).getLog();
                if(log.size() > 0){
                    fragment.orderList.setVisibility(View.VISIBLE);
                    fragment.emptyImage.setVisibility(View.GONE);

                    if(fragment.orders != null){
                        fragment.orders.removeAll(fragment.orders);
                    }
                    fragment.orders.addAll(log);
                    fragment.adapter.notifyDataSetChanged();
                }else{
                    // When the log is empty, orders keeps its earlier entries, but orderList is
                    // hidden, so they are not seen.
                    fragment.orderList.setVisibility(View.GONE);
                    fragment.emptyImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
