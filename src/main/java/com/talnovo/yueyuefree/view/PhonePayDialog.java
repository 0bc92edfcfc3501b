/*
 * Three-option payment picker built in onCreate from pay_dialog_for_phone. Each option row gets a
 * PhonePayClickListener that calls the matching PhonePayListener method on the callback stored by
 * setCallback, and the window is sized from the display metrics.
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
import android.widget.LinearLayout;

import com.talnovo.yueyuefree.R;

/**
 * @dw 支付方式对话框
 */

public class PhonePayDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Must be set before a row is tapped, because the click listener dereferences it without
     * checking.
     */
    PhonePayListener callback;

    public PhonePayDialog(Context context) {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pay_dialog_for_phone, null);
        setContentView(root);
        LinearLayout llAliPay = (LinearLayout) root.findViewById(R.id.ll_alipay_for_phone);
        LinearLayout llRemainPay = (LinearLayout) root.findViewById(R.id.ll_remainpay_for_phone);
        // This row uses the plain ll_wxpay id, so PhonePayClickListener matches it against the
        // same constant that PayClickListener uses.
        LinearLayout llWxPay = (LinearLayout) root.findViewById(R.id.ll_wxpay);

        llAliPay.setOnClickListener(new PhonePayClickListener(this));
        llRemainPay.setOnClickListener(new PhonePayClickListener(this));
        llWxPay.setOnClickListener(new PhonePayClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 90% of screen width by 38% of screen height; 720x1280 gives 648x486 (486.4
        // truncated).
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.38);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(PhonePayListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
