/*
 * Turns payment-flow messages into toasts on the owner's context. For what=1, the raw Alipay
 * result string is parsed by PayResult. Status 9000 shows success, 8000 shows pending, and any
 * other status, including null, shows failure. For what=2, the object is shown after a check
 * prefix. All other codes are ignored.
 */
package com.talnovo.yueyuefree.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

class PayResultHandler extends Handler {
	final PhoneNumberPlanAdapter owner;
	PayResultHandler(PhoneNumberPlanAdapter owner){
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();// 同步返回需要验证的信息
			String resultStatus = payResult.getResultStatus();
  		    //判断resultStatus 为“9000”表示支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(owner.context, "支付成功",
						Toast.LENGTH_SHORT).show();
		} else {
			// "8000"表示支付结果确认中
			if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(owner.context, "支付结果确认中",
						Toast.LENGTH_SHORT).show();
			  } else {
				// 其他值视为支付失败
				  Toast.makeText(owner.context, "支付失败，请检查网络或是否安装了支付宝",
							Toast.LENGTH_SHORT).show();
			  }
		  }			
		 break;
		}
		case 2: {
			Toast.makeText(owner.context, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
  }
}
