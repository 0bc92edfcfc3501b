/*
 * Stores the URL from the server reply as the fragment's payInfo, which AlipayTask later reads. It
 * calls runInBackground only when that URL is non-empty, and a null result does nothing.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;

class PayUrlCallback implements com.talnovo.yueyuefree.payment.LoginCallback {
  final FlowChargeFragment fragment;

  PayUrlCallback(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEntityReceived(BaseEntity result) {
    if (result != null) {
      PayUrlBean payUrlBean = (PayUrlBean) result;
      fragment.payInfo = payUrlBean.getUrl();
      if (!TextUtils.isEmpty(fragment.payInfo)) {
        fragment.runInBackground();
      }
    }
  }
}
