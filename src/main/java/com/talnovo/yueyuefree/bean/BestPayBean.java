/*
 * Mutable carrier for one payment request, built from twenty-eight string fields, each with a
 * plain getter and setter and no validation, defaults or cross-field checks. Every value stays as
 * text, including those named for amounts and times, so callers format and parse them themselves.
 * Any field that was never set reads back as null.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 类的用作:翼支付接口
 */

public class BestPayBean extends BaseEntity implements Serializable {

    /**
     * Field names are upper case, and each accessor repeats the same spelling after get or set.
     * Keep them in step when renaming, or field-based and accessor-based mapping will see
     * different names.
     */
    private String MERCHANTID;
    private String SUBMERCHANTID;
    private String MERCHANTPWD;
    /**
     * PRODUCTAMOUNT, ATTACHAMOUNT and ORDERAMOUNT are separate strings; nothing here keeps any sum
     * among them consistent, so the code that fills the bean must do that.
     */
    private String PRODUCTAMOUNT;
    private String ATTACHAMOUNT;
    /**
     * ORDERSEQ and ORDERREQTRANSEQ are stored independently; the bean neither generates nor
     * compares them.
     */
    private String ORDERSEQ;
    private String ORDERREQTRANSEQ;
    /**
     * ORDERTIME, like ORDERVALIDITYTIME, gets no format check or parsing; whatever text is set is
     * returned unchanged.
     */
    private String ORDERTIME;
    /**
     * SWTICHACC keeps this exact spelling in the field, in getSWTICHACC and in setSWTICHACC;
     * renaming only one of them breaks the pairing.
     */
    private String SWTICHACC;
    private String CURTYPE;
    private String PRODUCTID;
    private String ORDERAMOUNT;
    private String PRODUCTDESC;
    private String BACKMERCHANTURL;
    private String ATTACH;
    private String ACCOUNTID;
    private String CUSTOMERID;
    private String USERIP;
    private String DIVDETAILS;
    private String ACCESSTOKEN;
    private String SIGNTYPE;
    private String SERVICE;
    private String ORDERVALIDITYTIME;
    private String OTHERFLOW;
    private String BUSITYPE;
    /**
     * None of these fields is marked transient, so SESSIONKEY, KEY and ACCESSTOKEN are written out
     * by default Java serialization along with the rest.
     */
    private String SESSIONKEY;
    private String KEY;
    private String SUBJECT;

    /**
     * Getters return the stored reference directly and are null until the matching setter runs;
     * none computes or defaults a value.
     */
    public String getACCESSTOKEN() {
        return ACCESSTOKEN;
    }

    public String getACCOUNTID() {
        return ACCOUNTID;
    }

    public String getATTACH() {
        return ATTACH;
    }

    public String getATTACHAMOUNT() {
        return ATTACHAMOUNT;
    }

    public String getBACKMERCHANTURL() {
        return BACKMERCHANTURL;
    }

    public String getBUSITYPE() {
        return BUSITYPE;
    }

    public String getCURTYPE() {
        return CURTYPE;
    }

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public String getDIVDETAILS() {
        return DIVDETAILS;
    }

    public String getKEY() {
        return KEY;
    }

    public String getMERCHANTID() {
        return MERCHANTID;
    }

    public String getMERCHANTPWD() {
        return MERCHANTPWD;
    }

    public String getORDERAMOUNT() {
        return ORDERAMOUNT;
    }

    public String getORDERREQTRANSEQ() {
        return ORDERREQTRANSEQ;
    }

    public String getORDERSEQ() {
        return ORDERSEQ;
    }

    public String getORDERTIME() {
        return ORDERTIME;
    }

    public String getORDERVALIDITYTIME() {
        return ORDERVALIDITYTIME;
    }

    public String getOTHERFLOW() {
        return OTHERFLOW;
    }

    public String getPRODUCTAMOUNT() {
        return PRODUCTAMOUNT;
    }

    public String getPRODUCTDESC() {
        return PRODUCTDESC;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public String getSERVICE() {
        return SERVICE;
    }

    public String getSESSIONKEY() {
        return SESSIONKEY;
    }

    public String getSIGNTYPE() {
        return SIGNTYPE;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public String getSUBMERCHANTID() {
        return SUBMERCHANTID;
    }

    public String getSWTICHACC() {
        return SWTICHACC;
    }

    public String getUSERIP() {
        return USERIP;
    }

    /**
     * Each setter needs the this qualifier because the parameter has the same name as the field. A
     * bare assignment would only reassign the parameter and leave the field null.
     */
    public void setACCESSTOKEN(String ACCESSTOKEN) {
        this.ACCESSTOKEN = ACCESSTOKEN;
    }

    public void setACCOUNTID(String ACCOUNTID) {
        this.ACCOUNTID = ACCOUNTID;
    }

    public void setATTACH(String ATTACH) {
        this.ATTACH = ATTACH;
    }

    public void setATTACHAMOUNT(String ATTACHAMOUNT) {
        this.ATTACHAMOUNT = ATTACHAMOUNT;
    }

    public void setBACKMERCHANTURL(String BACKMERCHANTURL) {
        this.BACKMERCHANTURL = BACKMERCHANTURL;
    }

    public void setBUSITYPE(String BUSITYPE) {
        this.BUSITYPE = BUSITYPE;
    }

    public void setCURTYPE(String CURTYPE) {
        this.CURTYPE = CURTYPE;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public void setDIVDETAILS(String DIVDETAILS) {
        this.DIVDETAILS = DIVDETAILS;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public void setMERCHANTID(String MERCHANTID) {
        this.MERCHANTID = MERCHANTID;
    }

    public void setMERCHANTPWD(String MERCHANTPWD) {
        this.MERCHANTPWD = MERCHANTPWD;
    }

    public void setORDERAMOUNT(String ORDERAMOUNT) {
        this.ORDERAMOUNT = ORDERAMOUNT;
    }

    public void setORDERREQTRANSEQ(String ORDERREQTRANSEQ) {
        this.ORDERREQTRANSEQ = ORDERREQTRANSEQ;
    }

    public void setORDERSEQ(String ORDERSEQ) {
        this.ORDERSEQ = ORDERSEQ;
    }

    public void setORDERTIME(String ORDERTIME) {
        this.ORDERTIME = ORDERTIME;
    }

    public void setORDERVALIDITYTIME(String ORDERVALIDITYTIME) {
        this.ORDERVALIDITYTIME = ORDERVALIDITYTIME;
    }

    public void setOTHERFLOW(String OTHERFLOW) {
        this.OTHERFLOW = OTHERFLOW;
    }

    public void setPRODUCTAMOUNT(String PRODUCTAMOUNT) {
        this.PRODUCTAMOUNT = PRODUCTAMOUNT;
    }

    public void setPRODUCTDESC(String PRODUCTDESC) {
        this.PRODUCTDESC = PRODUCTDESC;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public void setSERVICE(String SERVICE) {
        this.SERVICE = SERVICE;
    }

    public void setSESSIONKEY(String SESSIONKEY) {
        this.SESSIONKEY = SESSIONKEY;
    }

    public void setSIGNTYPE(String SIGNTYPE) {
        this.SIGNTYPE = SIGNTYPE;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public void setSUBMERCHANTID(String SUBMERCHANTID) {
        this.SUBMERCHANTID = SUBMERCHANTID;
    }

    public void setSWTICHACC(String SWTICHACC) {
        this.SWTICHACC = SWTICHACC;
    }

    /**
     * A setter replaces the previous value outright; passing null clears it with no check.
     */
    public void setUSERIP(String USERIP) {
        this.USERIP = USERIP;
    }
}
