/*
 * Dialog with one button. onCreate inflates register_success_dialog, routes btn_reg_now_get
 * through RegisterSuccessClickListener to the callback's onGetNow, and sizes the window to full
 * width and 80% of the height.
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

import com.talnovo.yueyuefree.R;

/**
 * @dw 注册成功领取5个金币
 */

public class RegisterSuccessDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Set with setCallback before the button can be tapped, because the listener uses it without a
     * null check.
     */
    RegisterSuccessListener callback;
    public RegisterSuccessDialog(Context context) {
        super(context, R.style.MyRegisterDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.register_success_dialog, null);
        setContentView(root);
        Button btnRegNowGet =(Button) root.findViewById(R.id.btn_reg_now_get);
        // The dialog does not dismiss itself on this tap; the callback decides what follows.
        btnRegNowGet.setOnClickListener(new RegisterSuccessClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // On a 1080x1920 display the window is 1080x1536.
        lp.width = (int) (d.widthPixels * 1);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(RegisterSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
