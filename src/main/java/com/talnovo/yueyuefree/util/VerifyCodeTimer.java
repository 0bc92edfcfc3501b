/*
 * Counts down on a verification-code TextView. Each tick makes it unclickable, shows the whole
 * seconds left on a pressed background and colors the start of that text. onFinish() restores the
 * prompt text, clickability and normal background.
 */
package com.talnovo.yueyuefree.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView countdownView;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView countdownView) {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdownView;
    }

    @Override
    public void onFinish() {
        countdownView.setText("获取验证码");
        countdownView.setClickable(true);
        countdownView.setBackgroundResource(R.drawable.btn_login);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownView.setClickable(false);
        // Integer division drops the fraction, so 59,800 ms left shows 59S后重新获取.
        countdownView.setText(millisUntilFinished / 1000 + "S后重新获取");
        countdownView.setBackgroundResource(R.drawable.btn_press_background);

        SpannableString spannableString = new SpannableString(countdownView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ed6d00"));
        // Colors the first two characters: both digits while 10 or more seconds are left, but the
        // digit and S once it drops to single figures.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        countdownView.setText(spannableString);
    }
}
