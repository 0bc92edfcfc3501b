package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

/**
 * Fills the voucher list, or shows the empty-record layout when the server returns none.
 */
class LotteryListCallback implements LoginCallback
{
  final ExchangeTicketFragment fragment;

  LotteryListCallback(ExchangeTicketFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity paramBaseEntity)
  {
    if (paramBaseEntity != null)
    {
      // Loading stops before the type check, so it ends on error replies too.
      this.fragment.loadingDialog.dismiss();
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
        List localList = localVoucherBean.getLottery();
        boolean bool;
        // The result is true when at least one entry is returned.
        if (localList.size() > 0) {
          bool = true;
        } else {
          bool = false;
        }
        if (bool)
        {
          // 0 is View.VISIBLE and 8 is View.GONE.
          this.fragment.voucherList.setVisibility(0);
          this.fragment.noRecordLayout.setVisibility(8);
          if (this.fragment.vouchers != null) {
            // Removing the list from itself empties it before the new entries are added.
            this.fragment.vouchers.removeAll(this.fragment.vouchers);
          }
          this.fragment.vouchers.addAll(localList);
          this.fragment.voucherAdapter.notifyDataSetChanged();
        } else
        {
          // On an empty reply the old entries stay in vouchers and are hidden rather than removed.
          this.fragment.voucherList.setVisibility(8);
          this.fragment.noRecordLayout.setVisibility(0);
        }
      }
    }
  }
}
