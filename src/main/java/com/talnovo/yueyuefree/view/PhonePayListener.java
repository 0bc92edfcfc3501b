/*
 * Callbacks for the three payment options of PhonePayDialog.
 */
package com.talnovo.yueyuefree.view;

/**
 * @dw 支付方式点击回调接口
 */

public interface PhonePayListener {
    void onWxPay();
    void onAliPay();
    void onRemainPay();
}
