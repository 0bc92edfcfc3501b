/*
 * Receives the results of the fragment's background work and acts on them on the looper of the
 * thread that built the handler. Message 0 passes a verified BestPay string to paymentTask, and -1
 * reports an order failure. Message 1 parses the carrier lookup and requests the product list, 2
 * reports a missing network, and 3 interprets the Alipay result. It writes phoneNumBelong and
 * operatorType on the fragment, and the later product request reads them.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.PayResult;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;
import com.talnovo.yueyuefree.parser.FlowExchangeMobileParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;

class FlowChargeHandler extends Handler {
  final FlowChargeFragment fragment;

  FlowChargeHandler(FlowChargeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {

    super.handleMessage(msg);
    PayResult payResult;
    switch (msg.what) {
      // Sent by PayParamsVerifier after the server answered with code 00. obj is the recharge
      // string.
      case 0:
        fragment.paymentTask.pay((String) msg.obj);
        fragment.loadingDialog.dismiss();
        break;
      // Sent by PayParamsVerifier when the post returned null or a code other than 00.
      case -1:

        Toast.makeText(fragment.getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
        break;
      // Sent by PhoneBelongQueryTask. obj is the body of the carrier lookup, parsed here as JSON.
      case 1:
        String json = (String) msg.obj;
        Gson gson = new Gson();
        fragment.phoneNumBelong = gson.fromJson(json, PhoneNumBelongBean.class);

        if (fragment.phoneNumBelong != null) {
          // getRetData() is used without a check, so a reply that lacks retData throws here.
          String operator = fragment.phoneNumBelong.getRetData().getCarrier();
          if (!TextUtils.isEmpty(operator)) {
            fragment.numPlaceText.setText(operator);
            // The carrier text maps to operatorType: text containing 移动 gives "1", 联通 gives "2"
            // and 电信 gives "3". For example, a carrier of "广东移动" gives "1".
            if (operator.contains("移动")) {
              fragment.operatorType = "1";

            } else if (operator.contains("联通")) {
              fragment.operatorType = "2";

            } else if (operator.contains("电信")) {
              fragment.operatorType = "3";

            } else {
              ToastUtil.showToast(fragment.getActivity() , "抱歉，不支持您的手机号码");
              // This break leaves the switch, so no product request is made for an unsupported
              // carrier.
              break;
            }
            // The fragment may have detached before the lookup returned. getActivity() is then
            // null and the request is skipped.
            if (fragment.getActivity() != null) {
              FlowExchangeMobileParser request = new FlowExchangeMobileParser(fragment.rechargePhone, fragment.operatorType);
              LoginHelper.login(fragment.orderCallback,request,fragment.getActivity());
            }
          }
        }

        break;
      case 2: // 网络异常
        ToastUtil.showToast(fragment.getActivity(), "请检查您的网络连接");
        break;
      // Sent by AlipayTask. obj is the raw string that PayTask.pay returned.
      case 3:
        payResult = new PayResult((String) msg.obj);
        // Only resultStatus decides the outcome below, and resultInfo is read but never used.
        String resultInfo = payResult.getResult();

        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          fragment.showConfirmDialog(fragment.getActivity(), "支付成功，请稍后查看您的流量", "确定");
        } else {
          // 判断resultStatus 为非"9000"则代表可能支付失败
          // "8000"代表支付结果还在等待确认
          if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

          } else {
            // 其他值判断为支付失败
            Toast.makeText(fragment.getActivity(), "支付失败，请检查网络或是否安装了支付宝", Toast.LENGTH_SHORT).show();

          }
        }
        break;
    }
  }
}
