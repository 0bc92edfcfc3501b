/*
 * Turns messages posted for a MobilePlanAdapter into toasts on that adapter's context. A what of 1
 * carries a raw payment result string, which PayResult parses and which is mapped by its status
 * code. A what of 2 carries a check result that is shown as text. Any other what is ignored.
 */
package com.talnovo.yueyuefree.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.PayResult;

class MessageHandler extends Handler{
	final MobilePlanAdapter owner;
	MessageHandler(MobilePlanAdapter owner){
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
    	switch (msg.what) {
    		case 1: {
    			PayResult payResult = new PayResult((String) msg.obj);
    			payResult.getResult();

    			// "9000"代表支付成功,"8000"代表支付结果确认中
    			String resultStatus = payResult.getResultStatus();
    			// TextUtils.equals accepts null, so a null status does not match either code and
    			// falls through to the failure toast.
    			if (TextUtils.equals(resultStatus, "9000")) {
    				Toast.makeText(owner.context, "支付成功", Toast.LENGTH_SHORT).show();
    			} else if (TextUtils.equals(resultStatus, "8000")) {
    				Toast.makeText(owner.context, "支付结果确认中",
    						Toast.LENGTH_SHORT).show();

    			} else {
    				// 其他状态码代表支付失败
    				Toast.makeText(owner.context, "支付失败，请检查网络或是否安装了支付宝",
    						Toast.LENGTH_SHORT).show();
    			}
    			break;
    		}
    		case 2: {
    			// msg.obj is joined into the text as it is, so a null object shows as the word
    			// null.
    			Toast.makeText(owner.context, "检查结果为：" + msg.obj,
    					Toast.LENGTH_SHORT).show();
    			break;
    		}
    		default:
    			break;
    	}
    };
}
