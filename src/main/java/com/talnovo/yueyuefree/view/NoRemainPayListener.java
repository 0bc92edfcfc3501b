/*
 * Callbacks for the three options of the no-balance payment dialog.
 */
package com.talnovo.yueyuefree.view;

/**
 * @dw 没有余额的支付方式点击回调接口
 */

public interface NoRemainPayListener {
    void onWxPay();
    void onAliPay();
    void onBestPay();
}
