/*
 * Betting game screen. The user picks a stake and a size, and Open sends a YbGameRequestParser
 * through LoginHelper to PrizeResultCallback. The remaining gold is requested with YuanBaoParser,
 * and GoldResultCallback handles the reply. startRotate plays the coin animation with a
 * PrizeAnimationListener attached, and the show*Dialog methods display the rules and results.
 * Login state is the "isLogin" flag in "person_info"; when logged out, Open and the recharge image
 * open LoginActivity instead.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.YbGameRequestParser;
import com.talnovo.yueyuefree.parser.YuanBaoParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.ConfirmDialog;
import com.talnovo.yueyuefree.view.NoPrizeDialog;
import com.talnovo.yueyuefree.view.PrizeDialog;
import com.talnovo.yueyuefree.widget.GoldRotateAnimation;
import com.tencent.bugly.crashreport.CrashReport;

public class TreasureHuntActivity extends Activity implements View.OnClickListener {
	private RadioGroup amountGroup;
	private RadioGroup bigGroup;
	private ImageView rotateImage;

	Button openButton;
	private ImageView rechargeImage;
	private ImageView ruleImage;

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	private RadioButton gold1Radio;

	private SharedPreferences prefs;

	String userId;
	String userMobile;

	String lossResult;
	String goldCount;
	String prizeText;
	String rewardText;
	String winResult;
	String winGold;

	TextView goldText;
	LinearLayout rootLayout;
	PrizeDialog tipDialog;
	private ImageView retireImage;

	/**
	 * Each player is stopped in onStop if it has been assigned.
	 */
	MediaPlayer musicPlayer;
	MediaPlayer effectPlayer;
	MediaPlayer resultPlayer;

	/**
	 * Reads the stored flag on every call, so a login made on another screen counts at once.
	 */
	public boolean isLoggedIn() {
		return prefs.getBoolean("isLogin", false);
	}

	LoginCallback userListener = new GoldResultCallback(this);

	private LoginCallback betListener = new PrizeResultCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retire_game:
			finish();
			break;
		case R.id.open:
			if (isLoggedIn()) {
				// Both stay null unless a button in each group is checked; then no bet is sent and
				// a prompt is shown.
				String stake = null;
				String choice = null;
				// The radio ids map to stakes 1, 5, 10, 20, 50 and 100; e.g. gold_select3 sends
				// "10".
				switch (amountGroup.getCheckedRadioButtonId()) {
				case R.id.gold_select1:
					stake = "1";
					break;
				case R.id.gold_select2:
					stake = "5";
					break;
				case R.id.gold_select3:
					stake = "10";
					break;
				case R.id.gold_select4:
					stake = "20";
					break;
				case R.id.gold_select5:
					stake = "50";
					break;
				case R.id.gold_select6:
					stake = "100";
					break;
				}
				// The size buttons map to the choice strings below; the middle one sends "Equal".
				switch (bigGroup.getCheckedRadioButtonId()) {
				case R.id.small:
					choice = "Small";
					break;
				case R.id.medium:
					choice = "Equal";
					break;
				case R.id.big:
					choice = "Big ";
					break;
				}
				if (!TextUtils.isEmpty(stake)
						&& !TextUtils.isEmpty(choice)) {
					// Open is disabled before the request, so repeated taps do not send more bets.
					openButton.setEnabled(false);
					YbGameRequestParser betRequest = new YbGameRequestParser(
							userMobile, userId, stake, choice);
					LoginHelper.login(betListener, betRequest,
							TreasureHuntActivity.this);
				} else {
					ToastUtil.showToast(TreasureHuntActivity.this, "请选择押宝金额和大小");
				}
			} else {
				startActivity(new Intent(TreasureHuntActivity.this,
						LoginActivity.class));
			}
			break;
		case R.id.iv_game_rule:
			showRuleDialog(TreasureHuntActivity.this);
			break;
		case R.id.iv_gold_recharge_img:

			if (isLoggedIn()) {
				Intent rechargeIntent = new Intent(TreasureHuntActivity.this,
						RechargeActivity.class);
				rechargeIntent.putExtra("recharge", "gold");
				startActivity(rechargeIntent);
			} else {
				startActivity(new Intent(TreasureHuntActivity.this,
						LoginActivity.class));
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_treasure_hunt);

		Intent intent = getIntent();
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			intent.getData();
		}
		CrashReport.setUserSceneTag(this, 13324);
		// prefs must be set before initViews and onResume read from it.
		prefs = this.getSharedPreferences("person_info", MODE_PRIVATE);

		// 透明状态栏
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// 透明导航栏
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		initViews();
	}

	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.ll_treasure_hunt);
		imageLoader = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
				.build();
		// The background is loaded asynchronously and handed to TreasureImageLoadListener, not
		// bound to an ImageView.
		imageLoader.loadImage("drawable://" + R.drawable.treasure_hunt_bg,
				new TreasureImageLoadListener(this));
		amountGroup = (RadioGroup) findViewById(R.id.rg_amount_select);
		bigGroup = (RadioGroup) findViewById(R.id.rg_big_select);
		rotateImage = (ImageView) findViewById(R.id.iv_gold_rotate);
		openButton = (Button) findViewById(R.id.open);

		gold1Radio = (RadioButton) findViewById(R.id.gold_select1);

		ruleImage = (ImageView) findViewById(R.id.iv_game_rule);
		rechargeImage = (ImageView) findViewById(R.id.iv_gold_recharge_img);
		retireImage = (ImageView) findViewById(R.id.retire_game);
		goldText = (TextView) findViewById(R.id.tv_remain_gold);
		openButton.setOnClickListener(this);
		retireImage.setOnClickListener(this);
		rechargeImage.setOnClickListener(this);
		ruleImage.setOnClickListener(this);

		// On first creation userId and userMobile are still null here, because onResume sets them,
		// so the first gold request comes from onResume.
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
			YuanBaoParser userRequest = new YuanBaoParser(userMobile, userId);
			LoginHelper.login(userListener, userRequest,
					TreasureHuntActivity.this);
		}
	}

	/**
	 * The animation turns about the image centre, e.g. a 200x200 image pivots at 100,100. Before
	 * layout the size is 0, which puts the pivot at the top-left corner. It runs for 4.5 s, keeps
	 * its end state, and toRight goes to PrizeAnimationListener.
	 */
	void startRotate(float startDegree, float rotateDegree,
			boolean toRight) {
		float centerX = rotateImage.getWidth() / 2F;
		float centerY = rotateImage.getHeight() / 2F;
		GoldRotateAnimation goldRotateAnimation = new GoldRotateAnimation(
				TreasureHuntActivity.this, startDegree, rotateDegree, centerX,
				centerY, 1.0f, true);
		goldRotateAnimation.setDuration(4500);
		goldRotateAnimation.setFillAfter(true);
		goldRotateAnimation.setAnimationListener(new PrizeAnimationListener(
				this, toRight));
		rotateImage.startAnimation(goldRotateAnimation);
	}

	private void showRuleDialog(Context context) {
		ConfirmDialog ruleDialog = new ConfirmDialog(context);
		ruleDialog.show();
		ruleDialog.setListener(new TreasureHuntConfirmListener(this,ruleDialog));
	}

	void showConfirmDialog(Context context, String prize,
			String winTimes) {
		// The result dialog cannot be cancelled, so it only closes through
		// TreasureHuntDismissListener.
		NoPrizeDialog prizeDialog = new NoPrizeDialog(TreasureHuntActivity.this,
				prize, winTimes);
		prizeDialog.show();
		prizeDialog.setCancelable(false);
		prizeDialog
				.setCallback(new TreasureHuntDismissListener(this,prizeDialog));
	}

	final void showTipDialog(Context context, String text, String anotherText,
			String hintText) {
		// The newest prize dialog is kept in tipDialog; each call replaces the reference.
		tipDialog = new PrizeDialog(context, text, anotherText, hintText);
		tipDialog.show();
		tipDialog.setCancelable(false);
		tipDialog.setListener(new TreasurePrizeDialogListener(this));
	}

	LoginCallback goldListener = new TreasureHuntShareHandler(this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// The user values are read again on every resume, so after a login elsewhere the gold
		// balance is requested again.
		userId = prefs.getString("userId", "");
		userMobile = prefs.getString("userMobile", "");
		if (!isLoggedIn()) {
			// When logged out, the gold label shows a prompt, and tapping it goes through
			// TreasureHuntLoginClickListener.
			goldText.setText("未登录");
			goldText.setOnClickListener(new TreasureHuntLoginClickListener(this));
		}
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
			YuanBaoParser userRequest = new YuanBaoParser(userMobile, userId);
			LoginHelper.login(userListener, userRequest,
					TreasureHuntActivity.this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (musicPlayer != null) {
			musicPlayer.stop();
		}
		if (effectPlayer != null) {
			effectPlayer.stop();
		}
		if (resultPlayer != null) {
			resultPlayer.stop();
		}
	}

}
