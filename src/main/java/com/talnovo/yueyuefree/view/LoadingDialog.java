/*
 * Builds centred loading dialogs with the CustomProgressDialog theme and custom_progress_dialog
 * layout. Each create call makes a new dialog and overwrites the static instance reference with
 * it.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.talnovo.yueyuefree.R;

/**
 * Loading dialog
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog instance = null;
    private Context context = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.custom_progress_dialog);
        // Gravity is set on the live attributes object, so the dialog is centred when it is shown.
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }
}
