/*
 * Shows the user's voucher balances on the ticket screen. A non-empty server message is toasted;
 * otherwise the bill, flow, goods and currency balances are written to their text views with a
 * yuan suffix.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class VoucherBalanceCallback implements LoginCallback
{
  final ExchangeTicketFragment fragment;

  VoucherBalanceCallback(ExchangeTicketFragment fragment) {this.fragment = fragment;}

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
        // Each balance is checked on its own, so an empty one leaves that view's earlier text
        // while the others still update. For example, bill "5" with an empty flow balance sets
        // only the phone charge ticket text, to "5元".
        String billBalance = voucherBean.getVoucher().getBill_balance();
        String flowBalance = voucherBean.getVoucher().getFlow_balance();
        String goodsBalance = voucherBean.getVoucher().getGoods_balance();
        String currencyBalance = voucherBean.getVoucher().getCurrency_balance();
        if (!TextUtils.isEmpty(billBalance))
        {
          this.fragment.phoneChargeTicketText.setText(billBalance + "元");
        }
        if (!TextUtils.isEmpty(flowBalance))
        {
          this.fragment.flowTicketText.setText(flowBalance + "元");
        }
        if (!TextUtils.isEmpty(goodsBalance))
        {
          this.fragment.purchaseTicketText.setText(goodsBalance + "元");
        }
        if (!TextUtils.isEmpty(currencyBalance))
        {
          this.fragment.globalTicketText.setText(currencyBalance + "元");
        }
      }
    }
  }
}
