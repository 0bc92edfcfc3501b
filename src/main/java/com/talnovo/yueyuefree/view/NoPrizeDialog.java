/*
 * Shows two caller-supplied messages and one button. The constructor only stores the texts.
 * onCreate calls initView, which inflates no_prize_dialog, puts the texts into open_noprize and
 * open_noresult, routes btn_no_more through a NoPrizeClickListener to the callback, and sizes the
 * window.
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
 * @dw 没有奖品
 */

public class NoPrizeDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Read directly by NoPrizeClickListener; set it through setCallback before the user can tap
     * the button.
     */
    NoPrizeListener callback;
    private String noPrizeText;
    private String noResultText;

    public NoPrizeDialog(Context context, String noPrizeText, String noResultText) {
        super(context, R.style.MyWinDialog);
        this.context = context;
        this.noPrizeText = noPrizeText;
        this.noResultText = noResultText;

    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.no_prize_dialog, null);
        setContentView(root);
        Button btnNoMore = (Button) findViewById(R.id.btn_no_more);
        TextView tvNoPrize = (TextView) findViewById(R.id.open_noprize);
        TextView tvNoResult = (TextView) findViewById(R.id.open_noresult);

        // The texts reach the views only here, so the values passed to the constructor are the
        // ones shown; the fields have no setters.
        tvNoPrize.setText(noPrizeText);
        tvNoResult.setText(noResultText);
        btnNoMore.setOnClickListener(new NoPrizeClickListener(this));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 90% of screen width by 70% of screen height; on 720x1280 this is 648x896.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(NoPrizeListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
