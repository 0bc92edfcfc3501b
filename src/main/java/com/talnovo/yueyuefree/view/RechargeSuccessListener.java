/*
 * Callback for the confirm button of RechargeSuccessDialog.
 */
package com.talnovo.yueyuefree.view;

public interface RechargeSuccessListener {
    void onConfirm();
}
