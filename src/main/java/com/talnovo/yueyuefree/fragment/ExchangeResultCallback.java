package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Handles the exchange reply by showing the message, or closing the screen on success.
 */
class ExchangeResultCallback implements LoginCallback
{
  final ExchangeFlowDetailFragment fragment;

  ExchangeResultCallback(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity paramBaseEntity)
  {
    if (paramBaseEntity != null)
    {
      // Loading stops before the type check, so it ends on both errors and success.
      this.fragment.loadingDialog.dismiss();
      if ((paramBaseEntity instanceof RegisterMessageBean))
      {
        String str2 = ((RegisterMessageBean) paramBaseEntity).getMessage();
        if (!TextUtils.isEmpty(str2))
        {
          ToastUtil.showToast(this.fragment.getActivity(), str2);
        }
      } else
      {
        String str1 = ((ResultBean) paramBaseEntity).getResult();
        // With an empty result the screen stays open and nothing is shown.
        if (!TextUtils.isEmpty(str1))
        {
          ToastUtil.showToast(this.fragment.getActivity(), str1);
          this.fragment.getActivity().finish();
        }
      }
    }
  }
}
