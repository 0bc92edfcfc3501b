/*
 * Fills the voucher record list of the ticket screen. It dismisses the loading dialog and toasts a
 * non-empty server message. Otherwise it shows either the list or the no-record layout, depending
 * on whether the voucher bean holds any lottery entries.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class LotteryListCallback implements LoginCallback
{
  final ExchangeTicketFragment fragment;

  LotteryListCallback(ExchangeTicketFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity entity)
  {
    if (entity != null)
    {
      this.fragment.loadingDialog.dismiss();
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
        List lotteries = voucherBean.getLottery();
        boolean bool;
        // bool only records whether the list is non-empty. Zero entries hide the list and show the
        // empty layout, leaving the old vouchers untouched.
        if (lotteries.size() > 0) {
          bool = true;
        } else {
          bool = false;
        }
        if (bool)
        {
          this.fragment.voucherList.setVisibility(View.VISIBLE);
          this.fragment.noRecordLayout.setVisibility(View.GONE);
          if (this.fragment.vouchers != null) {
            // Removing the list from itself empties it, so the shown records are replaced rather
            // than appended to.
            this.fragment.vouchers.removeAll(this.fragment.vouchers);
          }
          this.fragment.vouchers.addAll(lotteries);
          this.fragment.voucherAdapter.notifyDataSetChanged();
        } else
        {
          this.fragment.voucherList.setVisibility(View.GONE);
          this.fragment.noRecordLayout.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
