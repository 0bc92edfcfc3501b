/*
 * Starts a purchase when a product in the list is tapped. It checks the login, then checks that
 * the recharge phone is non-empty and valid. It copies the user id, mobile and the product's sign
 * onto the fragment, then opens a dialog with four payment choices. Each choice's listener reads
 * those fields back through this object, so they must be set before the dialog appears.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;
import com.talnovo.yueyuefree.util.ToastUtil;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
  final FlowChargeFragment fragment;

  ProductItemClickListener(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    if (fragment.isLoggedIn()) {
      // The phone is trimmed before the checks, so input of only spaces counts as empty.
      fragment.rechargePhone = fragment.contactNumInput.getText().toString().trim();

      if (!TextUtils.isEmpty(fragment.rechargePhone)) {
        if (FlowChargeFragment.isValidPhone(fragment.rechargePhone)) {
          // Missing preferences default to empty strings, and the payment requests send those as
          // they are.
          fragment.userId = fragment.personPrefs.getString("userId", "");
          fragment.userMobile = fragment.personPrefs.getString("userMobile", "");
          // position indexes the adapter, so the item is the product that was tapped.
          FlowExchangeBean.FlowproductInfoEntity selPackage = (FlowExchangeBean.FlowproductInfoEntity) fragment.flowProductAdapter.getItem(position);
          fragment.productSign = selPackage.getProductsign();
          // isPaying is reset for each new selection, and WxPayCallback sets it to true after
          // sending its request.
          fragment.isPaying = false;
          Dialog dialog = new Dialog(fragment.getActivity(), R.style.MyUpdateDialog);
          View inflaterView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.pay_dialog, null);
          dialog.setContentView(inflaterView);
          // Touching outside closes the dialog without starting any payment.
          dialog.setCanceledOnTouchOutside(true);
          dialog.show();
          LinearLayout wxPay = (LinearLayout) inflaterView.findViewById(R.id.ll_wxpay);
          LinearLayout aliPay = (LinearLayout) inflaterView.findViewById(R.id.ll_alipay);
          LinearLayout remainPay = (LinearLayout) inflaterView.findViewById(R.id.ll_remainpay);
          LinearLayout bestPay = (LinearLayout) inflaterView.findViewById(R.id.ll_bestpay);
          // Each listener closes this dialog after sending its own request.
          bestPay.setOnClickListener(new BestPayClickListener(this,dialog));
          wxPay.setOnClickListener(new WxPayClickListener(this,dialog));
          aliPay.setOnClickListener(new AlipayClickListener(this,dialog));
          remainPay.setOnClickListener(new RemainPayClickListener(this,dialog));

        } else {
          ToastUtil.showToast(fragment.getActivity(), "您的手机号码格式不正确");
        }
      } else {
        ToastUtil.showToast(fragment.getActivity(), "请输入要充值的手机号码");
      }
    } else {
      ToastUtil.showToast(fragment.getActivity(), "请登录");
      // A tap while logged out opens LoginActivity, and the tap is not repeated after the login.
      fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
    }

  }
}
