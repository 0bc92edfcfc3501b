/*
 * Caches the flow and currency balances on the flow detail fragment without showing them; a
 * non-empty server message is toasted instead.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class VoucherInfoCallback implements LoginCallback
{
  final ExchangeFlowDetailFragment fragment;

  VoucherInfoCallback(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity entity)
  {
    if (entity != null)
    {
      if (entity instanceof RegisterMessageBean)
      {
        String message = ((RegisterMessageBean) entity).getMessage();
        if (!TextUtils.isEmpty(message))
        {
          ToastUtil.showToast(this.fragment.getActivity(), message);
        }
      } else
      {
        VoucherBean voucherBean = (VoucherBean) entity;
        // The phone-number handler shows flowBalance only when both of these values are non-empty,
        // so they must be set before a lookup completes for the balance to appear.
        this.fragment.flowBalance = voucherBean.getVoucher().getFlow_balance();
        this.fragment.currencyBalance = voucherBean.getVoucher().getCurrency_balance();
      }
    }
  }
}
