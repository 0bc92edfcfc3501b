/*
 * Handles the server's reply to a BestPay pre-order request for a balance recharge. An error bean
 * becomes a toast; otherwise the order fields are joined with KEY and signed by PaySigner, then a
 * second string with the signature and extra fields is built. Depending on fragment.isPaying, that
 * string is either checked on a BestPayVerifyTask thread, which reports back through the
 * fragment's uiHandler, or passed straight to fragment.bestPayTask.pay.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.BestPayBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bestpay.PayConfig;
import com.talnovo.yueyuefree.bestpay.PaySigner;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.Hashtable;

/**
 * 翼支付预支付回调。成功吊起翼支付收银台
 * 
 */
class BalanceRechargeBestPayCallback implements LoginCallback {

	final BalanceRechargeFragment fragment;

	BalanceRechargeBestPayCallback(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}
	

	@Override
	public void onEntityReceived(BaseEntity result) {
		if (result != null) {
			// RegisterMessageBean carries a server message instead of order data; every other
			// non-null entity is cast to BestPayBean, so an entity of another type would throw
			// ClassCastException here.
			if (result instanceof RegisterMessageBean) {
				String message = ((RegisterMessageBean) result).getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);
				}
			} else {
				BestPayBean bestPayResult = (BestPayBean) result;
				PayConfig.key = "YOUR_BESTPAY_KEY";
				// The order's request sequence number is kept on the fragment as rechargeOrder
				// before any signing or sending happens.
				fragment.rechargeOrder=bestPayResult.getORDERREQTRANSEQ();
				// The signed string has a fixed field order and ends with KEY; changing the order,
				// a field or the key changes the value PaySigner returns.
				StringBuffer postBody=new StringBuffer();
				postBody.append("SERVICE=").append(bestPayResult.getSERVICE())
						.append("&MERCHANTID=").append(bestPayResult.getMERCHANTID())
						.append("&MERCHANTPWD=").append(bestPayResult.getMERCHANTPWD())
						.append("&SUBMERCHANTID=").append(bestPayResult.getSUBMERCHANTID())
						.append("&BACKMERCHANTURL=").append(bestPayResult.getBACKMERCHANTURL())
						.append("&ORDERSEQ=").append(bestPayResult.getORDERSEQ())
						.append("&ORDERREQTRANSEQ=").append(bestPayResult.getORDERREQTRANSEQ())
						.append("&ORDERTIME=").append(bestPayResult.getORDERTIME())
						.append("&ORDERVALIDITYTIME=").append(bestPayResult.getORDERVALIDITYTIME())
						.append("&CURTYPE=").append(bestPayResult.getCURTYPE())
						.append("&ORDERAMOUNT=").append(bestPayResult.getORDERAMOUNT())
						.append("&SUBJECT=").append(bestPayResult.getSUBJECT())
						.append("&PRODUCTID=").append(bestPayResult.getPRODUCTID())
						.append("&PRODUCTDESC=").append(bestPayResult.getPRODUCTDESC())
						.append("&CUSTOMERID=").append(bestPayResult.getCUSTOMERID())
						.append("&SWTICHACC=").append(bestPayResult.getSWTICHACC())
						.append("&KEY=").append(PayConfig.key);
				String postValue=postBody.toString();
				String signMsg=null;
				// If signing throws, the trace is printed and signMsg stays null, so the string
				// built below carries SIGN=null.
				try {
					signMsg = PaySigner.sign(postValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// This is the string that is sent: it leaves out KEY, adds SIGN and several fields
				// not in the signed string, and joins every pair with &.
				StringBuffer sb=new StringBuffer();
				//构造请求发起参数
				sb.append("MERCHANTID=" + bestPayResult.getMERCHANTID() + "&");
				// SUBMERCHANTID is always sent empty here, whatever the bean holds.
				sb.append("SUBMERCHANTID=" + "&");
				sb.append("MERCHANTPWD=" + bestPayResult.getMERCHANTPWD() + "&");
				sb.append("ORDERSEQ=" + bestPayResult.getORDERSEQ()+ "&");
				sb.append("ORDERAMOUNT=" + bestPayResult.getORDERAMOUNT()+ "&");
				sb.append("ORDERTIME=" + bestPayResult.getORDERTIME() + "&");
				sb.append("ORDERVALIDITYTIME=" + bestPayResult.getORDERVALIDITYTIME() + "&");
				sb.append("PRODUCTDESC=" + bestPayResult.getPRODUCTDESC() + "&");
				sb.append("CUSTOMERID=" + bestPayResult.getCUSTOMERID() + "&");
				sb.append("PRODUCTAMOUNT=" + bestPayResult.getPRODUCTAMOUNT()+ "&");
				sb.append("ATTACHAMOUNT=" + bestPayResult.getATTACHAMOUNT()+ "&");
				sb.append("CURTYPE=" +bestPayResult.getCURTYPE() + "&");
				sb.append("BACKMERCHANTURL=" + bestPayResult.getBACKMERCHANTURL() + "&");
				sb.append("ATTACH=" + bestPayResult.getATTACH() + "&");
				sb.append("PRODUCTID=" + bestPayResult.getPRODUCTID() + "&");
				sb.append("USERIP=" + bestPayResult.getUSERIP() + "&");
				sb.append("DIVDETAILS=" + bestPayResult.getDIVDETAILS() + "&");
				sb.append("ACCOUNTID=" +bestPayResult.getACCOUNTID() + "&");
				sb.append("BUSITYPE=" + bestPayResult.getBUSITYPE() + "&");
				sb.append("ORDERREQTRANSEQ=" + bestPayResult.getORDERREQTRANSEQ() + "&");
				sb.append("SERVICE=" + bestPayResult.getSERVICE() + "&");
				sb.append("SIGNTYPE=" + bestPayResult.getSIGNTYPE() + "&");
				sb.append("SIGN=" + signMsg+"&");
				sb.append("SUBJECT=" + bestPayResult.getSUBJECT() + "&");
				sb.append("SWTICHACC=" + bestPayResult.getSWTICHACC() + "&");
				sb.append("SESSIONKEY=" + bestPayResult.getSESSIONKEY() + "&");
				sb.append("OTHERFLOW=" + bestPayResult.getOTHERFLOW());
				sb.append("ACCESSTOKEN" + bestPayResult.getOTHERFLOW());

				// When isPaying is false the string goes to a new BestPayVerifyTask thread, which
				// posts message 0 with the string or -1 to uiHandler; otherwise isFinishOnExit is
				// cleared and bestPayTask.pay is called on this thread.
				if (!fragment.isPaying) {
					Hashtable params = fragment.payParams;
					Thread verifyThread = new Thread(new BestPayVerifyTask(this,sb.toString()));
					verifyThread.start();
				} else {
					fragment.isFinishOnExit=false;
					fragment.bestPayTask.pay(sb.toString());
				}
			}
		}

	}
}
