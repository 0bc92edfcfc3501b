/*
 * Rule dialog that builds its view only in onCreate. It inflates luck_rule_dialog, wires btn_know
 * to a LuckRuleClickListener that forwards to the callback stored by setCallback, and sizes its
 * window as a fraction of the screen.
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
 * @dw 幸运大抽奖规则
 */

public class LuckRuleDialog extends Dialog {
    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Package-private so LuckRuleClickListener can read it; it stays null until setCallback is
     * called.
     */
    LuckRuleListener callback;

    public LuckRuleDialog(Context context) {
        super(context, R.style.MyLuckRuleDialog);
        this.context = context;
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.luck_rule_dialog, null);
        setContentView(root);
        Button btnKnow = (Button) findViewById(R.id.btn_know);

        btnKnow.setOnClickListener(new LuckRuleClickListener(this));
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is 90% of screen width and 80% of screen height, truncated to int; a
        // 1080x1920 display gives 972x1536.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(LuckRuleListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
