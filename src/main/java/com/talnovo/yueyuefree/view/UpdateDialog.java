/*
 * A dialog that shows an update's version and description and passes confirm and cancel taps to an
 * UpdateDialogListener. Views are built in onCreate, so the message and version given to the
 * constructor appear when the dialog is first shown. The listener must be set before a button is
 * tapped.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

public class UpdateDialog extends Dialog {

    private Context context;
    private String message;
    private String versionName;
    UpdateDialogListener listener;

    public UpdateDialog(Context context,String message,String versionName) {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
        this.message = message;
        this.versionName = versionName;
    }


    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.update_dialog, null);
        setContentView(contentView);
        TextView versionNameView=(TextView)findViewById(R.id.tv_versionName);
        TextView messageView=(TextView)findViewById(R.id.tv_des);
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        messageView.setText(message);
        // The version is placed in the heading text after a V prefix, inside parentheses.
        versionNameView.setText("版本升级(V"+versionName+")");

        cancelView.setOnClickListener(new UpdateDialogClickListener(this));
        confirm.setOnClickListener(new UpdateDialogClickListener(this));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window takes 70 percent of screen width and 25 percent of height, so a 1080x1920
        // screen gives 756x480 pixels.
        lp.width = (int) (dm.widthPixels * 0.7);
        lp.height = (int) (dm.heightPixels * 0.25);
        dialogWindow.setAttributes(lp);
    }


    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
