/*
 * Hashes the UTF-8 bytes of the given string with MD5 and returns 32 upper-case hex characters. An
 * exception from getInstance or getBytes passes to the caller.
 */
package com.talnovo.yueyuefree.bestpay;

import java.security.MessageDigest;

/**
 * 翼支付签名: the MD5 of the order string (which ends with "&KEY=" and the merchant key), as
 * upper-case hex, sent as SIGN with SIGNTYPE MD5.
 */
public final class PaySigner {

    private PaySigner() {
    }

    public static String sign(String content) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(content.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask gives an int from 0 to 255, so each byte prints as exactly two digits. For
            // example, byte -1 becomes 255 and prints as FF.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
