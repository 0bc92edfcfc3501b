/*
 * Builds the rules dialog entirely in code when the dialog is first created. It is a vertical
 * layout on a background drawable, holding a bold title, the rule text and a full-width confirm
 * button. The window then takes 80% of the screen width. The button's tap goes through
 * ConfirmDialogClickListener, which reads the package-private listener field set through
 * setListener.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

/**
 * 押宝游戏规则: the rules of the treasure-hunt bet with one confirm button, which goes to the
 * ConfirmDialogListener.
 */
public class ConfirmDialog extends Dialog {

    private Context context;
    /**
     * Package-private so ConfirmDialogClickListener can read it; null until setListener runs, and
     * whether it is set decides what the confirm button does.
     */
    ConfirmDialogListener listener;

    /** The views are built in onCreate, so on first show. */
    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    private void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding and margins are given in dp and turned into pixels by dp(), so the spacing looks
        // the same across screen densities.
        root.setPadding(dp(20), dp(16), dp(20), dp(16));
        root.setBackgroundResource(R.drawable.dialog_bg);

        TextView titleView = new TextView(context);
        titleView.setText("游戏规则");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.yueyue_black));
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView ruleView = new TextView(context);
        ruleView.setText("1. 选择押宝金额（1、5、10、20、50、100元宝）和大小（小、合、大）；\n"
                + "2. 点击开奖，每次押宝扣除所押元宝；\n"
                + "3. 开奖结果与所押大小相同即为中奖，可获得元宝奖励。");
        ruleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ruleView.setTextColor(context.getResources().getColor(R.color.yueyue_black));
        // Adds 4 dp of extra space between rule lines, with a multiplier of 1.
        ruleView.setLineSpacing(dp(4), 1f);
        LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ruleParams.topMargin = dp(12);
        ruleParams.bottomMargin = dp(16);
        root.addView(ruleView, ruleParams);

        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setTextColor(context.getResources().getColor(R.color.yueyue_white));
        confirmButton.setBackgroundResource(R.drawable.login_button_background);
        confirmButton.setOnClickListener(new ConfirmDialogClickListener(this));
        root.addView(confirmButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        // Content is set only after onCreate's requestWindowFeature, which keeps the required
        // order of those two calls.
        setContentView(root);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 80% of the screen width, e.g. 864 px on a 1080 px wide screen; the height follows the text.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels with the screen density and truncates. At density 3, dp(20) is 60 px
     * and dp(44) is 132 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which initView calls; requesting a window feature after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }
}
