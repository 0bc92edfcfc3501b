/*
 * Splash screen. It fades in the background, sets up ShareSDK and translucent bars, reads the
 * app's version code, and asks the server about updates through LoginHelper with
 * UpdateVersionCallback. It also posts a message to VersionCheckHandler after two seconds.
 * navigateNext picks the next screen from the guide flag read in onCreate.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.UpdateVersionBean;
import com.talnovo.yueyuefree.parser.UpdateVersionRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.UpdateDialog;
import com.tencent.bugly.crashreport.CrashReport;

public class StartActivity extends Activity {

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	private SharedPreferences prefs;
	/**
	 * Set in onCreate from "is_lead" in the "lead_record" preferences.
	 */
	private boolean isLead;

	/**
	 * The what value of the delayed message sent at the end of onCreate.
	 */
	private static int delayMessage = 1;

	/**
	 * Both branches finish the splash, so Back does not return to it.
	 */
	final void navigateNext() {
		if (isLead) {
			startActivity(new Intent(StartActivity.this, MainActivity.class));
			finish();
		} else {
			startActivity(new Intent(StartActivity.this, GuideActivity.class));
			finish();
		}

	}

	UpdateVersionBean updateBean;
	int versionCode;

	/**
	 * The dialog cannot be cancelled, so it only closes through StartUpdateListener.
	 */
	protected void showUpdateDialog(Context context, String message,
			String url) {
		UpdateDialog updateDialog = new UpdateDialog(context, message, url);
		updateDialog.show();
		updateDialog.setCancelable(false);
		updateDialog.setListener(new StartUpdateListener(this,updateDialog));
	}

	private LoginCallback dataListener = new UpdateVersionCallback(this);
	private Handler handler = new VersionCheckHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		CrashReport.setUserSceneTag(this, 13323);
		imageLoader = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
				.build();
		ImageView imageView = (ImageView) findViewById(R.id.iv_start_bg);
		imageLoader.displayImage("drawable://" + R.drawable.start_bg,
				imageView, imageOptions);
		prefs = getSharedPreferences("lead_record", MODE_PRIVATE);
		// Defaults to false, so on a first launch navigateNext goes to GuideActivity.
		isLead = prefs.getBoolean("is_lead", false);

		// Fades the image from 30% to full opacity over one second and keeps the end state.
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setFillAfter(true);
		animation.setDuration(1000);
		imageView.startAnimation(animation);

		ShareSDK.initSDK(this);

		// 透明状态栏
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// 透明导航栏
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		/**版本自动更新*/
		try {
			// If reading the version fails, versionCode keeps the int default of 0 and startup
			// goes on.
			versionCode = ToastUtil.getVersionCode(StartActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		UpdateVersionRequestParser updateRequest = new UpdateVersionRequestParser();
		LoginHelper.login(dataListener, updateRequest,
				StartActivity.this);

		// The two-second timer runs apart from the update request, so the reply and the delayed
		// message can arrive in either order.
		handler.sendEmptyMessageDelayed(delayMessage, 2000);
	}
}
