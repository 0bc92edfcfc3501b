package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Shows the four voucher balances on the ticket screen.
 */
class VoucherBalanceCallback implements LoginCallback
{
  final ExchangeTicketFragment fragment;

  VoucherBalanceCallback(ExchangeTicketFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity paramBaseEntity)
  {
    // A null reply leaves every label unchanged.
    if (paramBaseEntity != null)
    {
      if ((paramBaseEntity instanceof RegisterMessageBean))
      {
        String str1 = ((RegisterMessageBean) paramBaseEntity).getMessage();
        if (!TextUtils.isEmpty(str1))
        {
          ToastUtil.showToast(this.fragment.getActivity(), str1);
        }
      } else
      {
        VoucherBean localVoucherBean = (VoucherBean) paramBaseEntity;
        String str2 = localVoucherBean.getVoucher().getBill_balance();
        String str3 = localVoucherBean.getVoucher().getFlow_balance();
        String str4 = localVoucherBean.getVoucher().getGoods_balance();
        String str5 = localVoucherBean.getVoucher().getCurrency_balance();
        // Each balance is written only when it is non-empty, so an empty value keeps the previous
        // text.
        if (!TextUtils.isEmpty(str2))
        {
          // Every shown balance gets a 元 suffix.
          this.fragment.phoneChargeTicketText.setText(str2 + "元");
        }
        if (!TextUtils.isEmpty(str3))
        {
          this.fragment.flowTicketText.setText(str3 + "元");
        }
        if (!TextUtils.isEmpty(str4))
        {
          this.fragment.purchaseTicketText.setText(str4 + "元");
        }
        if (!TextUtils.isEmpty(str5))
        {
          this.fragment.globalTicketText.setText(str5 + "元");
        }
      }
    }
  }
}
