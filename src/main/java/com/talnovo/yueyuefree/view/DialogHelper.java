package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    private LoadingDialog dialog = null;
    private DialogInterface.OnKeyListener keyListener = new DialogKeyListener(this);

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * A dialog is created only when none is held or the held one is showing, which it replaces. A
     * held dialog that is not showing is left untouched.
     */
    public void show(){
        if(dialog==null){
            dialog = LoadingDialog.create(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else if(dialog.isShowing()){
            // The old showing dialog is dismissed and replaced. Only this new one gets the key
            // listener.
            dialog.dismiss();
            dialog = null;
            dialog = LoadingDialog.create(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(keyListener);
            dialog.show();
        }
    }

    public void dismiss(){
        if(dialog!=null && dialog.isShowing()){
            dialog.cancel();
            dialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next show() builds a new dialog.
        dialog = null;
    }
}
