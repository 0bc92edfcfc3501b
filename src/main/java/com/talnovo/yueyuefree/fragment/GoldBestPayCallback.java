/*
 * Turns the server's 翼支付 order reply into the string the payment needs. An error reply arrives as
 * RegisterMessageBean and only shows its message. Any other entity is treated as a BestPayBean.
 * From it the callback builds a fixed-order field string ending with the merchant key, signs that
 * string with PaySigner, and then builds a longer order string that carries SIGN. Depending on
 * isPaymentPending, that order string goes either to a new BestPayRequestTask thread or straight
 * to the fragment's bestPayTask.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bestpay.PayConfig;
import com.talnovo.yueyuefree.bestpay.PaySigner;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.BestPayBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.Hashtable;

class GoldBestPayCallback implements LoginCallback {
    final GoldRechargeFragment fragment;

    GoldBestPayCallback(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        // A null entity is ignored and no message is shown.
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            } else {
                // Every entity other than RegisterMessageBean is cast here, so a reply of any
                // other type throws ClassCastException.
                BestPayBean bean = (BestPayBean) entity;
                StringBuffer sBuffer = new StringBuffer();
                // Stays null if signing throws, and the order string below then carries SIGN=null.
                String sign = null;//获取签名
                // Must be set before the signed string is built, because that string ends with
                // PayConfig.key. The assignment is global and outlasts this call.
                PayConfig.key = "YOUR_BESTPAY_MERCHANT_KEY";
                // The request serial is saved on the fragment before any network work starts.
                fragment.orderNo = bean.getORDERREQTRANSEQ();
                // The exact text here, meaning its field order and names, is what gets hashed, so
                // any change, even swapping two fields, gives a different SIGN. A null bean value
                // is appended as the text null.
                sBuffer.append("SERVICE=").append(bean.getSERVICE())
                        .append("&MERCHANTID=").append(bean.getMERCHANTID())
                        .append("&MERCHANTPWD=").append(bean.getMERCHANTPWD())
                        .append("&SUBMERCHANTID=")
                        .append(bean.getSUBMERCHANTID())
                        .append("&BACKMERCHANTURL=")
                        .append(bean.getBACKMERCHANTURL())
                        .append("&ORDERSEQ=").append(bean.getORDERSEQ())
                        .append("&ORDERREQTRANSEQ=")
                        .append(bean.getORDERREQTRANSEQ())
                        .append("&ORDERTIME=").append(bean.getORDERTIME())
                        .append("&ORDERVALIDITYTIME=")
                        .append(bean.getORDERVALIDITYTIME())
                        .append("&CURTYPE=").append(bean.getCURTYPE())
                        .append("&ORDERAMOUNT=")
                        .append(bean.getORDERAMOUNT())
                        .append("&SUBJECT=").append(bean.getSUBJECT())
                        .append("&PRODUCTID=").append(bean.getPRODUCTID())
                        .append("&PRODUCTDESC=")
                        .append(bean.getPRODUCTDESC())
                        .append("&CUSTOMERID=").append(bean.getCUSTOMERID())
                        .append("&SWTICHACC=")
                        .append(bean.getSWTICHACC()).append("&KEY=")
                        .append(PayConfig.key);
                try {
                    // The string holding the key is only hashed and never sent, because sBuffer is
                    // replaced on the next step.
                    sign = PaySigner.sign(sBuffer.toString());//签名
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This second string has no KEY. It carries the order fields plus SIGNTYPE and the
                // SIGN computed above.
                sBuffer = new StringBuffer();//通知支付
                sBuffer.append("MERCHANTID=")
                        .append(bean.getMERCHANTID()).append("&SUBMERCHANTID=")
                        .append("&MERCHANTPWD=")
                        .append(bean.getMERCHANTPWD()).append("&ORDERSEQ=")
                        .append(bean.getORDERSEQ()).append("&ORDERAMOUNT=")
                        .append(bean.getORDERAMOUNT()).append("&ORDERTIME=")
                        .append(bean.getORDERTIME())
                        .append("&ORDERVALIDITYTIME=").append(bean.getORDERVALIDITYTIME())
                        .append("&PRODUCTDESC=")
                        .append(bean.getPRODUCTDESC())
                        .append("&CUSTOMERID=")
                        .append(bean.getCUSTOMERID())
                        .append("&PRODUCTAMOUNT=").append(bean.getPRODUCTAMOUNT())
                        .append("&ATTACHAMOUNT=").append(bean.getATTACHAMOUNT())
                        .append("&CURTYPE=")
                        .append(bean.getCURTYPE())
                        .append("&BACKMERCHANTURL=")
                        .append(bean.getBACKMERCHANTURL()).append("&ATTACH=")
                        .append(bean.getATTACH())
                        .append("&PRODUCTID=")
                        .append(bean.getPRODUCTID())
                        .append("&USERIP=").append(bean.getUSERIP())
                        .append("&DIVDETAILS=").append(bean.getDIVDETAILS())
                        .append("&ACCOUNTID=").append(bean.getACCOUNTID())
                        .append("&BUSITYPE=").append(bean.getBUSITYPE())
                        .append("&ORDERREQTRANSEQ=")
                        .append(bean.getORDERREQTRANSEQ()).append("&SERVICE=")
                        .append(bean.getSERVICE())
                        .append("&SIGNTYPE=")
                        .append(bean.getSIGNTYPE())
                        .append("&SIGN=").append(sign)
                        .append("&SUBJECT=").append(bean.getSUBJECT())
                        .append("&SWTICHACC=").append(bean.getSWTICHACC())

                        .append("&SESSIONKEY=").append(bean.getSESSIONKEY()).append("&OTHERFLOW=")
                        .append(bean.getOTHERFLOW()).append("ACCESSTOKEN").append(bean.getOTHERFLOW());

                final String sbb = sBuffer.toString();
                // When isPaymentPending is false, a new thread runs BestPayRequestTask with this
                // callback and the string. When it is true, isFirstLaunch is cleared first and the
                // string goes to bestPayTask.pay on the calling thread.
                if (!fragment.isPaymentPending) {
                    Hashtable hashtable = fragment.payParams;
                    new Thread(new BestPayRequestTask(this, sbb)).start();
                } else {
                    fragment.isFirstLaunch = false;
                    fragment.bestPayTask.pay(sbb);
                }
            }
        }
    }


}
