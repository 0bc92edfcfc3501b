/*
 * Callback for the confirm tap, implemented by the dialog's owner.
 */
package com.talnovo.yueyuefree.view;

/**
 * Told when the confirm button of a ConfirmDialog is tapped; the listener closes the dialog.
 */
public interface ConfirmDialogListener {

    void onDismissed();
}
