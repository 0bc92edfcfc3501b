/*
 * Callback for the single button of RegisterSuccessDialog.
 */
package com.talnovo.yueyuefree.view;

public interface RegisterSuccessListener {
    void onGetNow();

}
