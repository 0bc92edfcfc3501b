/*
 * Holds one process-wide mutable value that callers write and read with no synchronization.
 */
package com.talnovo.yueyuefree.bestpay;

/**
 * 翼支付 settings held on the device.
 */
public final class PayConfig {

    /**
     * Merchant key appended as "&KEY=" to the string that PaySigner signs. Each BestPay callback
     * sets it before building that string.
     */
    public static String key;

    private PayConfig() {
    }
}
