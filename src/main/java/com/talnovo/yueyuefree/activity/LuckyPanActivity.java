/*
 * Prize-wheel screen. onCreate builds the six prize names, loads the wheel image and wires the
 * buttons; the start button goes to LuckyPanDrawClickListener. Each onResume re-reads the user id
 * and mobile, shows the logged-out state when "isLogin" is false, and sends voucher and gold
 * requests when both values are present. The package-visible fields (prizeNames, spinPosition,
 * isSpinning, goldCount, the sounds and the text views) are shared with the listener classes built
 * with this activity. startSpin runs the wheel animation, and LuckyPanAnimationListener is told
 * the target position when it ends.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.VoucherRequestParser;
import com.talnovo.yueyuefree.parser.YuanBaoParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.LuckRuleDialog;
import com.talnovo.yueyuefree.view.PrizeHistoryDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class LuckyPanActivity extends Activity implements View.OnClickListener {
    private ImageView panImage;
    private ImageView startButton;
    List<String> prizeNames;
    private List<Bitmap> bitmaps;
    private ImageView backButton;
    private ImageView ruleButton;
    private TextView prizeHistoryText;
    private TextView showPrizeText;
    TextView phoneChargeText, flowText, purchaseText, generalText;
    TextView remainLuckText;
    private SharedPreferences preferences;
    String userId, userMobile;
    int spinPosition;
    boolean isSpinning = false;
    MediaPlayer spinSound, prizeSound;

    String goldCount;

    private DisplayImageOptions options;
    private ImageLoader mImageLoader;

    /**
     * Each of the three callbacks is created with this activity, before onCreate runs, and is
     * passed to LoginHelper.login in onResume.
     */
    LoginCallback drawListener = new LuckyPanDrawListener(this);

    LoginCallback goldListener = new LuckyPanGoldListener(this);

    LoginCallback voucherListener = new LuckyPanVoucherListener(this);

    void startSpin(int position) {
        // Turns ten full circles plus 60 degrees per position, around the image centre. Position 2
        // gives 3600 + 120 = 3720 degrees and ends at 120. Six steps of 60 degrees make one turn,
        // the same count as prizeNames.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 3600 + position * 60,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(5000);
        // fillAfter keeps the wheel at its final angle; the next spin starts again from 0 degrees.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new LuckyPanAnimationListener(this, position));
        panImage.startAnimation(rotateAnimation);
    }

    private void showRuleDialog(Context context) {
        LuckRuleDialog ruleDialog = new LuckRuleDialog(context);
        ruleDialog.show();
        // The callback is attached after show and receives the dialog itself.
        ruleDialog.setCallback(new LuckyPanDialogListener(this, ruleDialog));
    }

    private void showPrizeHistoryDialog(Context context, String mobile, String userId) {
        PrizeHistoryDialog dialog = new PrizeHistoryDialog(context, mobile,
                userId);
        dialog.show();
        dialog.setCallback(new PrizeHistoryListener(this, dialog));
    }

    /**
     * 显示中奖信息
     */
    void showPrizeMessage(String message) {
        // The text is made visible first because the fade ends fully transparent.
        showPrizeText.setVisibility(View.VISIBLE);
        showPrizeText.setText(message);
        // Fades from opaque to clear over 500 ms and repeats twice more, so three runs in 1500 ms.
        // fillAfter leaves it transparent, and PrizeMessageListener handles the end.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new PrizeMessageListener(this));
        showPrizeText.startAnimation(alphaAnimation);
    }

    public boolean isLoggedIn() {
        // Defaults to false when the flag was never saved.
        return preferences.getBoolean("isLogin", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lucky_back:
                finish();
                break;
            case R.id.iv_luck_rule:
                showRuleDialog(LuckyPanActivity.this);
                break;
            case R.id.tv_prize_his:
                // History opens only when logged in and both ids are non-empty. Logged in with a
                // missing id does nothing, and logged out shows a toast.
                if (isLoggedIn()) {
                    if (!TextUtils.isEmpty(userMobile)
                            && !TextUtils.isEmpty(userId)) {
                        showPrizeHistoryDialog(LuckyPanActivity.this, userMobile,
                                userId);
                    }
                } else {
                    ToastUtil.showToast(this, "请先登录");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckypan);
        CrashReport.setUserSceneTag(this, 13316);
        preferences = getSharedPreferences("person_info", Activity.MODE_PRIVATE);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The list order is fixed, and shared with code outside this method through the
        // package-visible field.
        prizeNames = new ArrayList<>();
        prizeNames.add("10个元宝");
        prizeNames.add("10元购物券");
        prizeNames.add("12个元宝");
        prizeNames.add("10元通用券");
        prizeNames.add("10元流量");
        prizeNames.add("10元话费");
        bitmaps = new ArrayList<>();
        mImageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(false).build();
        panImage = (ImageView) findViewById(R.id.iv_luckypan);
        mImageLoader.displayImage("drawable://" + R.drawable.turntable, panImage, options);
        remainLuckText = (TextView) findViewById(R.id.tv_remain_luck);
        ruleButton = (ImageView) findViewById(R.id.iv_luck_rule);
        prizeHistoryText = (TextView) findViewById(R.id.tv_prize_his);
        showPrizeText = (TextView) findViewById(R.id.tv_show_prive);
        phoneChargeText = (TextView) findViewById(R.id.tv_lucky_phone_charge);
        flowText = (TextView) findViewById(R.id.tv_lucky_flow);
        purchaseText = (TextView) findViewById(R.id.tv_lucky_purchase);
        generalText = (TextView) findViewById(R.id.tv_lucky_general);
        ruleButton.setOnClickListener(this);
        prizeHistoryText.setOnClickListener(this);
        startButton = (ImageView) findViewById(R.id.id_start_btn);
        backButton = (ImageView) findViewById(R.id.iv_lucky_back);
        backButton.setOnClickListener(this);

        startButton.setOnClickListener(new LuckyPanDrawClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players are released only if they were created; nothing in this class creates them.
        if (spinSound != null)
            spinSound.release();
        if (prizeSound != null)
            prizeSound.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made on another screen takes effect when the user
        // returns.
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");
        // When logged out, the remaining-count text shows a logged-out label and becomes a login
        // link, and the four prize texts are hidden.
        if (!isLoggedIn()) {
            remainLuckText.setText("未登录");
            remainLuckText.setOnClickListener(new LuckyPanLoginClickListener(this));
            phoneChargeText.setVisibility(View.INVISIBLE);
            flowText.setVisibility(View.INVISIBLE);
            purchaseText.setVisibility(View.INVISIBLE);
            generalText.setVisibility(View.INVISIBLE);
        }
        // The requests depend only on both stored values being non-empty, not on the "isLogin"
        // flag. This overload is passed no loading dialog.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
            VoucherRequestParser voucherRequestParser = new VoucherRequestParser(userId, userMobile, "");
            LoginHelper.login(voucherListener, voucherRequestParser, this);
            YuanBaoParser yuanBaoParser = new YuanBaoParser(userMobile, userId);
            LoginHelper.login(goldListener, yuanBaoParser, this);
        }
    }
}
