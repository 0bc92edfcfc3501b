/*
 * Replaces the fragment's product list with the products from a server reply and refreshes the
 * adapter. When the reply is an error bean, it toasts the message instead.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class FlowProductListCallback implements com.talnovo.yueyuefree.payment.LoginCallback {
  final FlowChargeFragment fragment;

  FlowProductListCallback(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEntityReceived(BaseEntity result) {
    if (result != null) {
      if (result instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) result).getMessage();
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.showToast(fragment.getActivity(), message);
        }
      } else {

        // Any result that is not a message bean is cast to FlowExchangeBean, and any other type
        // throws ClassCastException.
        FlowExchangeBean exchangeDatas = (FlowExchangeBean) result;
        List<FlowExchangeBean.FlowproductInfoEntity> flow_datas = exchangeDatas.getFlowproduct_info();
        // The list is cleared first, so repeated lookups show only the latest products instead of
        // adding to the old ones.
        if (fragment.flowProducts.size() > 0) {
          fragment.flowProducts.removeAll(fragment.flowProducts);
        }
        fragment.flowProducts.addAll(flow_datas);
        fragment.flowProductAdapter.notifyDataSetChanged();
      }
    }
  }
}
