/*
 * Runs GoldRechargeFragment's payment steps on the handler's thread, chosen by msg.what. Code 0
 * carries order data from BestPayRequestTask and starts bestPayTask.pay, and -1 reports a failed
 * order. Code 1 carries a raw payment result string that PayResult parses, and 2 toasts a check
 * result. Only codes 0 and -1 dismiss the loading dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;
import com.talnovo.yueyuefree.parser.DailySurpriseRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;

class GoldPayHandler extends Handler {
    final GoldRechargeFragment fragment;

    GoldPayHandler(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // pay is called before the dismiss, so the dialog stays up until pay returns.
                fragment.bestPayTask.pay((String) msg.obj);
                fragment.loadingDialog.dismiss();
                break;
            case -1:
                Toast.makeText(fragment.getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
                fragment.loadingDialog.dismiss();

                break;

            case 1:
                PayResult payResult = new PayResult((String) msg.obj);

                String resultInfo = payResult.getResult();
                final String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // With a non-empty rechargeType, success sends a DailySurpriseRequest for the
                    // user and leaves the next step to rechargeCallback; with an empty one the
                    // success dialog is shown directly.
                    if (!TextUtils.isEmpty(fragment.rechargeType)) {
                        DailySurpriseRequest myInfoParser = new DailySurpriseRequest(
                                fragment.userId);
                        LoginHelper.login(fragment.rechargeCallback, myInfoParser, fragment.getActivity());
                    } else {
                        fragment.showResultDialog(fragment.getActivity(), "充值成功", "确定");
                    }
                } else {
                    // "8000"代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(fragment.getActivity(), "支付失败，请检查网络或是否安装了支付宝", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case 2:
                Toast.makeText(fragment.getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
