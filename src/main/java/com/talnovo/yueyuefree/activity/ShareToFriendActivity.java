/*
 * Offers four share targets: WeChat, WeChat Moments, QQ and QZone. Each tap shows a toast and
 * sends a ShareRequestParser built from the stored user id and mobile through LoginHelper, with a
 * separate callback for each target. ShareSDK reports the outcome through this class as a
 * PlatformActionListener. Each outcome becomes a numbered message for ShareResultHandler: 1 to 4
 * for success per platform, 5 for cancel and 6 for an error.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.ShareRequestParser;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.HashMap;

public class ShareToFriendActivity extends Activity implements
		View.OnClickListener, PlatformActionListener {
	private ImageView backImage;
	private ImageView wechatImage;
	private ImageView ringImage;
	private ImageView qqImage;
	private ImageView zoneImage;
	private SharedPreferences prefs;
	private String userId;
	private String userMobile;

	/**
	 * Reads prefs, so it must run after onCreate has set it.
	 */
	private void initViews() {
		userId = prefs.getString("userId", "");
		userMobile = prefs.getString("userMobile", "");

		backImage = (ImageView) findViewById(R.id.back_share_to_friend);
		wechatImage = (ImageView) findViewById(R.id.iv_share_wechat);
		ringImage = (ImageView) findViewById(R.id.iv_share_ring);
		qqImage = (ImageView) findViewById(R.id.iv_share_qq);
		zoneImage = (ImageView) findViewById(R.id.iv_share_zone);

		backImage.setOnClickListener(this);
		wechatImage.setOnClickListener(this);
		ringImage.setOnClickListener(this);
		qqImage.setOnClickListener(this);
		zoneImage.setOnClickListener(this);
	}

	/**
	 * One callback per target, so each reply reaches the code for the right platform.
	 */
	private LoginCallback qqListener = new QQShareCallback(this);
	private LoginCallback wechatListener = new WechatShareCallback(this);
	private LoginCallback ringListener = new WechatMomentsShareCallback(this);
	private LoginCallback zoneListener = new QZoneShareCallback(this);

	/**
	 * Receives the result codes sent by onComplete, onCancel and onError.
	 */
	Handler handler = new ShareResultHandler(this);

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel always sends code 5, whatever the platform or action.
		handler.sendEmptyMessage(5);
	}

	@Override
	public void onClick(View v) {
		// The four share buttons follow the same steps and differ only in which callback gets the
		// reply.
		switch (v.getId()) {
		case R.id.back_share_to_friend:
			finish();
			break;
		case R.id.iv_share_wechat:
			ToastUtil.showToast(ShareToFriendActivity.this, "正在启动分享");
			ShareRequestParser wechatRequest = new ShareRequestParser(userId,
					userMobile);
			LoginHelper.login(wechatListener, wechatRequest,
					ShareToFriendActivity.this);
			break;
		case R.id.iv_share_ring:
			ToastUtil.showToast(ShareToFriendActivity.this, "正在启动分享");
			ShareRequestParser ringRequest = new ShareRequestParser(userId,
					userMobile);
			LoginHelper.login(ringListener, ringRequest,
					ShareToFriendActivity.this);
			break;
		case R.id.iv_share_qq:
			ToastUtil.showToast(ShareToFriendActivity.this, "正在启动分享");
			ShareRequestParser qqRequest = new ShareRequestParser(userId,
					userMobile);
			LoginHelper.login(qqListener, qqRequest,
					ShareToFriendActivity.this);
			break;
		case R.id.iv_share_zone:
			ToastUtil.showToast(ShareToFriendActivity.this, "正在启动分享");
			ShareRequestParser zoneRequest = new ShareRequestParser(userId,
					userMobile);
			LoginHelper.login(zoneListener, zoneRequest,
					ShareToFriendActivity.this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
						   HashMap<String, Object> result) {
		// Success codes are 1 for QZone, 2 for WeChat, 3 for Moments and 4 for QQ; a platform with
		// any other name sends nothing.
		if (platform.getName().equals(QZone.NAME)) {
			handler.sendEmptyMessage(1);
		} else if (platform.getName().equals(Wechat.NAME)) {
			handler.sendEmptyMessage(2);
		} else if (platform.getName().equals(WechatMoments.NAME)) {
			handler.sendEmptyMessage(3);
		} else if (platform.getName().equals(QQ.NAME)) {
			handler.sendEmptyMessage(4);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_to_friend);
		// prefs has to be ready before initViews reads the user values from it.
		prefs = getSharedPreferences("person_info", MODE_PRIVATE);
		ToastUtil.setTranslucentStatus(ShareToFriendActivity.this);
		initViews();
		// ShareSDK is set up during onCreate, before any tap can start a share.
		ShareSDK.initSDK(this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		// Code 6 carries the throwable's message as obj, for the handler to use.
		Message msg = new Message();
		msg.what = 6;
		msg.obj = t.getMessage();
		handler.sendMessage(msg);
	}
}
