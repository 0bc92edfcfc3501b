/*
 * Offers three payment options and no balance choice. onCreate inflates pay_dialog_noremain. Each
 * option row gets its own NoRemainPayClickListener, which switches on the tapped view's id and
 * calls the matching NoRemainPayListener method on the callback stored by setCallback.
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
 * @dw 没有余额支付的支付方式对话框
 */

public class NoRemainPayDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Set through setCallback and read by the click listener without a null check.
     */
    NoRemainPayListener callback;
    public NoRemainPayDialog(Context context) {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pay_dialog_noremain, null);
        setContentView(root);
        LinearLayout llAliPay = (LinearLayout) root.findViewById(R.id.ll_alipay_noremain);
        LinearLayout llWxPay = (LinearLayout) root.findViewById(R.id.ll_wxpay_noremain);
        LinearLayout llBestPay = (LinearLayout) root.findViewById(R.id.ll_bestpay_noremain);

        // Each row gets a separate listener instance. A listener holds nothing but the dialog, so
        // one shared instance would behave the same.
        llAliPay.setOnClickListener(new NoRemainPayClickListener(this));
        llWxPay.setOnClickListener(new NoRemainPayClickListener(this));
        llBestPay.setOnClickListener(new NoRemainPayClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 70% of screen width by 38% of screen height; 1080x1920 gives 756 by 729
        // (729.6 truncated).
        lp.width = (int) (d.widthPixels * 0.7);
        lp.height = (int) (d.heightPixels * 0.38);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(NoRemainPayListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
