/*
 * Main-thread handler for the bill charge fragment that switches on msg.what. Code 1 carries a
 * JSON string from the number lookup, 2 means a network error and 3 carries the raw Alipay result
 * string. Results go to the fragment's views or are shown as toasts and dialogs, and other codes
 * are ignored.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.PayResult;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;
import com.talnovo.yueyuefree.util.ToastUtil;

class BillChargeHandler extends Handler {
	final BillChargeFragment fragment;



	BillChargeHandler(BillChargeFragment fragment) {
		super();

		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//号码归属地
		case 1:
			String response = (String) msg.obj;
			Gson gson = new Gson();
			// The parsed bean is kept on the fragment as phoneNumBelong; the carrier replaces the
			// place label only when it is non-empty, so an empty carrier leaves the label the text
			// watcher cleared.
			fragment.phoneNumBelong = gson.fromJson(response, PhoneNumBelongBean.class);
			if (fragment.phoneNumBelong != null) {
				String province = fragment.phoneNumBelong.getRetData().getCarrier();
				if (!TextUtils.isEmpty(province)) {
					fragment.numPlaceText.setText(province);
				}
			}
			break;

		//网络错误
		case 2:
			ToastUtil.showToast(fragment.getActivity(), "请检查您的网络连接");
			break;

		case 3:
			// PayResult parses the raw string, and only resultStatus decides which message is
			// shown.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				fragment.showConfirmDialog(fragment.getActivity(), "支付成功，请稍后查看您的话费", "确定");

			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(fragment.getActivity(), "支付失败，请检查网络或是否安装了支付宝", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}
}
