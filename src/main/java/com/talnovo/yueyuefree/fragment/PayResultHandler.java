/*
 * Runs BalanceRechargeFragment's payment steps on the handler's thread, chosen by msg.what. Code 0
 * passes the order string in msg.obj to bestPayTask and dismisses the loading dialog. Code 1
 * parses a payment result string, 2 toasts a check result, and -1 reports a failed order and
 * dismisses the dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

class PayResultHandler extends Handler {
	final BalanceRechargeFragment fragment;

	PayResultHandler(BalanceRechargeFragment fr) {
		this.fragment = fr;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String payInfo = (String) msg.obj;
			fragment.bestPayTask.pay(payInfo);
			fragment.loadingDialog.dismiss();
			break;
		case 1:
			// msg.obj must be the raw result string for PayResult to parse. Its status picks one
			// of three outcomes: the success dialog, the pending toast or the failure toast.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();

			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				fragment.showPayDialog(fragment.getActivity(), "充值成功", "确定");
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT)
							.show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(fragment.getActivity(), "支付失败，请检查网络或是否安装了支付宝",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		case -1:
			Toast.makeText(fragment.getActivity(), "下单失败", Toast.LENGTH_SHORT).show();
			fragment.loadingDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
