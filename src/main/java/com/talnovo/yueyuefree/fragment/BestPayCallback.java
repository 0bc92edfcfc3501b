/*
 * Turns the server's reply to a BestPay order request into a payment string. An error bean only
 * has its message toasted. Otherwise the bean's fields are joined into key=value text, signed with
 * PaySigner, and a second, longer string that carries the signature is built. When no payment is
 * in progress, PayParamsVerifier posts that string on a new thread and the handler forwards it to
 * paymentTask on success. When a payment is in progress, the string goes straight to
 * paymentTask.pay.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.BestPayBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bestpay.PaySigner;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.Hashtable;

class BestPayCallback implements com.talnovo.yueyuefree.payment.LoginCallback {
  final FlowChargeFragment fragment;

  BestPayCallback(FlowChargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEntityReceived(BaseEntity result) {
    // A null result returns at once and leaves the loading dialog that BestPayClickListener showed
    // still on screen.
    if (result != null) {
      fragment.loadingDialog.dismiss();
      if (result instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) result).getMessage();
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.showToast(fragment.getActivity(), message);
        }
      } else {
        BestPayBean payUrlBean = (BestPayBean) result;
        // The key stored here is appended as the final KEY field of the text to be signed.
        com.talnovo.yueyuefree.bestpay.PayConfig.key = "YOUR_BESTPAY_MERCHANT_KEY";
        // The order's request serial number is kept on the fragment as rechargeOrder.
        fragment.rechargeOrder = payUrlBean.getORDERREQTRANSEQ();
        // The signature covers exactly this byte sequence, such as
        // SERVICE=...&MERCHANTID=...&...&KEY=<key>, so reordering or renaming a field changes the
        // signature.
        StringBuffer sbf = new StringBuffer();
        sbf.append("SERVICE=").append(payUrlBean.getSERVICE())
          .append("&MERCHANTID=").append(payUrlBean.getMERCHANTID())
          .append("&MERCHANTPWD=").append(payUrlBean.getMERCHANTPWD())
          .append("&SUBMERCHANTID=").append(payUrlBean.getSUBMERCHANTID())
          .append("&BACKMERCHANTURL=").append(payUrlBean.getBACKMERCHANTURL())
          .append("&ORDERSEQ=").append(payUrlBean.getORDERSEQ())
          .append("&ORDERREQTRANSEQ=").append(payUrlBean.getORDERREQTRANSEQ())
          .append("&ORDERTIME=").append(payUrlBean.getORDERTIME())
          .append("&ORDERVALIDITYTIME=").append(payUrlBean.getORDERVALIDITYTIME())
          .append("&CURTYPE=").append(payUrlBean.getCURTYPE())
          .append("&ORDERAMOUNT=").append(payUrlBean.getORDERAMOUNT())
          .append("&SUBJECT=").append(payUrlBean.getSUBJECT())
          .append("&PRODUCTID=").append(payUrlBean.getPRODUCTID())
          .append("&PRODUCTDESC=").append(payUrlBean.getPRODUCTDESC())
          .append("&CUSTOMERID=").append(payUrlBean.getCUSTOMERID())
          .append("&SWTICHACC=").append(payUrlBean.getSWTICHACC())
          .append("&KEY=").append(com.talnovo.yueyuefree.bestpay.PayConfig.key);

        // If signing throws, the trace is printed and signature stays null, so the string below
        // carries the literal text SIGN=null.
        String signature = null;
        try {
          signature = PaySigner.sign(sbf.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The submitted string has more fields than the signed text, in a different order. It
        // sends SUBMERCHANTID empty and puts the signature in SIGN.
        final String rechargeStr = "MERCHANTID=" + payUrlBean.getMERCHANTID()
          + "&SUBMERCHANTID=" + "" + "&MERCHANTPWD=" + payUrlBean.getMERCHANTPWD()
          + "&ORDERSEQ=" + payUrlBean.getORDERSEQ() + "&ORDERAMOUNT=" + payUrlBean.getORDERAMOUNT()
          + "&ORDERTIME=" + payUrlBean.getORDERTIME() + "&ORDERVALIDITYTIME=" + payUrlBean.getORDERVALIDITYTIME()
          + "&PRODUCTDESC=" + payUrlBean.getPRODUCTDESC() + "&CUSTOMERID=" + payUrlBean.getCUSTOMERID()
          + "&PRODUCTAMOUNT=" + payUrlBean.getPRODUCTAMOUNT() + "&ATTACHAMOUNT=" + payUrlBean.getATTACHAMOUNT()
          + "&CURTYPE=" + payUrlBean.getCURTYPE() + "&BACKMERCHANTURL=" + payUrlBean.getBACKMERCHANTURL()
          + "&ATTACH=" + payUrlBean.getATTACH()
          + "&PRODUCTID=" + payUrlBean.getPRODUCTID() + "&USERIP=" + payUrlBean.getUSERIP()
          + "&DIVDETAILS=" + payUrlBean.getDIVDETAILS() + "&ACCOUNTID=" + payUrlBean.getACCOUNTID()
          + "&BUSITYPE=" + payUrlBean.getBUSITYPE()
          + "&ORDERREQTRANSEQ=" + payUrlBean.getORDERREQTRANSEQ() + "&SERVICE=" + payUrlBean.getSERVICE()
          + "&SIGNTYPE=" + payUrlBean.getSIGNTYPE() + "&SIGN=" + signature
          + "&SUBJECT=" + payUrlBean.getSUBJECT()
          + "&SWTICHACC=" + payUrlBean.getSWTICHACC() + "&SESSIONKEY=" + payUrlBean.getSESSIONKEY()
          + "&OTHERFLOW=" + payUrlBean.getOTHERFLOW() + "ACCESSTOKEN" + payUrlBean.getOTHERFLOW();


        // paymentInProgress picks the path. When it is false, the string is first posted to the
        // server for checking. When it is true, the check is skipped, autoRefresh is cleared and
        // the string goes to paymentTask at once.
        if (!fragment.paymentInProgress) {
          Hashtable params = fragment.orderParamsTable;
          // PayParamsVerifier does network I/O, so it gets its own thread and reports back only
          // through the fragment's handler.
          new Thread(new PayParamsVerifier(this, rechargeStr)).start();
        } else {
          fragment.autoRefresh = false;
          fragment.paymentTask.pay(rechargeStr);
        }
      }
    }
  }
}
