/*
 * Payment-method picker with four options. onCreate inflates pay_dialog, attaches a
 * PayClickListener to each option row so that a tap reaches the matching PayListener method, and
 * sets the window size. setCallback must be called before the user taps, because the listener
 * reads callback directly.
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

public class PayDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Package-private for PayClickListener; null until setCallback is called.
     */
    PayListener callback;

    public PayDialog(Context context) {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pay_dialog, null);
        setContentView(root);
        LinearLayout llAliPay = (LinearLayout) root.findViewById(R.id.ll_alipay);
        // Only this dialog has the balance row; NoRemainPayDialog and its listener handle just the
        // other three options.
        LinearLayout llRemainPay = (LinearLayout) root.findViewById(R.id.ll_remainpay);
        LinearLayout llWxPay = (LinearLayout) root.findViewById(R.id.ll_wxpay);
        LinearLayout llBestPay = (LinearLayout) root.findViewById(R.id.ll_bestpay);

        llAliPay.setOnClickListener(new PayClickListener(this));
        llRemainPay.setOnClickListener(new PayClickListener(this));
        llWxPay.setOnClickListener(new PayClickListener(this));
        llBestPay.setOnClickListener(new PayClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 70% of screen width by 48% of screen height; 1080x1920 gives 756x921
        // (921.6 truncated).
        lp.width = (int) (d.widthPixels * 0.7);
        lp.height = (int) (d.heightPixels * 0.48);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(PayListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
