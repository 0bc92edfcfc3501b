/*
 * Shows a user's order log. An error bean is toasted. Otherwise the log entries replace the
 * fragment's orders and the list is shown, while an empty log hides the list and shows the
 * no-order icon. Any non-null reply dismisses the loading dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class OrderLogCallback implements com.talnovo.yueyuefree.payment.LoginCallback {
  final FlowOrderFragment fragment;

  OrderLogCallback(FlowOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEntityReceived(BaseEntity result) {
    if (result != null) {
      fragment.loadingDialog.dismiss();
      if (result instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) result).getMessage();
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.showToast(fragment.getActivity(), message);
        }
      } else {
        OrderBean orderBean = (OrderBean) result;
        // getLog() is used without a null check, so a reply without a log throws at size().
        List<OrderBean.LogEntity> dataList = orderBean.getLog();
        boolean isHasData = dataList.size() > 0;
        if (isHasData) {
          fragment.orderList.setVisibility(View.VISIBLE);
          fragment.noOrderIcon.setVisibility(View.GONE);
          // The check guards only the clear. addAll below still needs orders to be non-null.
          if (fragment.orders != null) {
            fragment.orders.removeAll(fragment.orders);
          }
          fragment.orders.addAll(dataList);
          fragment.flowOrderAdapter.notifyDataSetChanged();
        } else {
          fragment.orderList.setVisibility(View.GONE);
          fragment.noOrderIcon.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
