/*
 * Handles the exchange reply on the flow detail screen. It dismisses the loading dialog and toasts
 * a non-empty server message; for any other entity it toasts the result and closes the host
 * activity.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ExchangeResultCallback implements LoginCallback
{
  final ExchangeFlowDetailFragment fragment;

  ExchangeResultCallback(ExchangeFlowDetailFragment fragment) {this.fragment = fragment;}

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
        // Any entity that is not a message is cast to ResultBean. The activity is finished only
        // when the result text is non-empty; an empty result leaves the screen open with no toast.
        String result = ((ResultBean) entity).getResult();
        if (!TextUtils.isEmpty(result))
        {
          ToastUtil.showToast(this.fragment.getActivity(), result);
          this.fragment.getActivity().finish();
        }
      }
    }
  }
}
