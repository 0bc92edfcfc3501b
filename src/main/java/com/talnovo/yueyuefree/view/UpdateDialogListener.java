/*
 * Receives the update dialog's confirm or cancel choice.
 */
package com.talnovo.yueyuefree.view;

public interface UpdateDialogListener {

    void onConfirm();

    void onCancel();

}
