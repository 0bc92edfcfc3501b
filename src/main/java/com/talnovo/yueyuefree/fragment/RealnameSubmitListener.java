/*
 * Submit button for the real-name form. It reads the trimmed name into the fragment and toasts a
 * prompt when the name is empty. Otherwise it sends the name with the user id and mobile, passing
 * the fragment's loading dialog, and the reply goes to its loginCallback.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.RealNameRequestParser;
import com.talnovo.yueyuefree.util.ToastUtil;

class RealnameSubmitListener implements View.OnClickListener
{

  final AddRealnameFragment fragment;

  RealnameSubmitListener(AddRealnameFragment fragment) {this.fragment = fragment;}

  @Override
  public void onClick(View v)
  {
    // The name is stored on the fragment before it is checked, so realName holds the trimmed text
    // even when that text is empty.
    this.fragment.realName = this.fragment.nameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(this.fragment.realName))
    {
      ToastUtil.showToast(this.fragment.getActivity(), "请输入您的真实姓名");
      return;
    } else
    {
      RealNameRequestParser realNameRequest = new RealNameRequestParser(this.fragment.userId, this.fragment.userMobile, this.fragment.realName);
      LoginHelper.login(this.fragment.loginCallback, realNameRequest, this.fragment.loadingDialog, this.fragment.getActivity());
    }
  }
}
