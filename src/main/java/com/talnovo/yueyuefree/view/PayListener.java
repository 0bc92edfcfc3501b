/*
 * Callbacks for the four payment options of PayDialog, one per row.
 */
package com.talnovo.yueyuefree.view;

/**
 * @dw 支付方式点击回调接口
 */

public interface PayListener {
    void onWxPay();
    void onAliPay();
    void onRemainPay();
    void onBestPay();
}
