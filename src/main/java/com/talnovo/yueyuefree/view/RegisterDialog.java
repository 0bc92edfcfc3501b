/*
 * Dialog with an action button and a close image. onCreate inflates register_dialog, gives both
 * views a RegisterClickListener that forwards to onGetGold or onCancel on the callback stored by
 * setCallback, and sizes the window.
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
import android.widget.Button;
import android.widget.ImageView;

import com.talnovo.yueyuefree.R;

/**
 * @dw 注册成功领取5个金币
 */

public class RegisterDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Null until setCallback is called; tapping either view before then throws when the listener
     * dereferences it.
     */
    RegisterListener callback;
    public RegisterDialog(Context context) {
        super(context, R.style.MyRegisterDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.register_dialog, null);
        setContentView(root);
        ImageView ivCancel = (ImageView) root.findViewById(R.id.cancel_button);
        Button btnGetFive =(Button) root.findViewById(R.id.get_five_gold);
        // Neither view dismisses the dialog here, so closing is left to the RegisterListener
        // implementation.
        ivCancel.setOnClickListener(new RegisterClickListener(this));
        btnGetFive.setOnClickListener(new RegisterClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Full screen width (factor 1) by 80% of screen height; 720x1280 gives 720x1024.
        lp.width = (int) (d.widthPixels * 1);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(RegisterListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
