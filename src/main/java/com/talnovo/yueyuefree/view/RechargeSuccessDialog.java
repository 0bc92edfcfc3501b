/*
 * Result dialog with one message and one button, both texts supplied by the caller. The
 * constructor stores them. onCreate runs initView, which inflates recharge_success_dialog, fills
 * tv_recharge_result and the button label, wires the button through RechargeSuccessClickListener
 * to the callback, and sizes the window.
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
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

/**
 * @dw 充值成功对话框
 */

public class RechargeSuccessDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    private String resultText;
    private String buttonText;
    /**
     * Read by RechargeSuccessClickListener; set it with setCallback before the dialog is shown.
     */
    RechargeSuccessListener callback;
    public RechargeSuccessDialog(Context context, String resultText, String buttonText) {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
        this.resultText = resultText;
        this.buttonText = buttonText;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.recharge_success_dialog, null);
        setContentView(root);
        TextView tvResult = (TextView) root.findViewById(R.id.tv_recharge_result);
        // The texts are copied into the views only here and there are no setters, so showing
        // different wording needs a new dialog.
        tvResult.setText(resultText);

        Button btnConfirm = (Button) root.findViewById(R.id.btn_recharge_success);
        btnConfirm.setText(buttonText);
        btnConfirm.setOnClickListener(new RechargeSuccessClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 80% of screen width by 25% of screen height; 1080x1920 gives 864x480.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = (int) (d.heightPixels * 0.25);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(RechargeSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
