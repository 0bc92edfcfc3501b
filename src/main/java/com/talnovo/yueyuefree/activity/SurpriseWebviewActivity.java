/*
 * Shows the page from the "surprise" intent extra in a WebView with JavaScript enabled, with
 * SurpriseWebViewClient and SurpriseWebChromeClient attached. The "fromhome" extra is kept in
 * fromHome, and the back image closes the screen.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;

public class SurpriseWebviewActivity extends Activity implements
		View.OnClickListener {
	private WebView webView;
	private String url;
	private ImageView backImage;
	TextView titleView;

	String fromHome;

	/**
	 * Loading starts at the end of this method, so url must already be read from the intent.
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.back_one_surprise);
		titleView = (TextView) findViewById(R.id.tv_web_title);
		backImage.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv_surprise);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new SurpriseWebViewClient(this));
		webView.setWebChromeClient(new SurpriseWebChromeClient(this));
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_one_surprise:
				webView.loadUrl("");
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surprise_webview);
		ToastUtil.setTranslucentStatus(SurpriseWebviewActivity.this);
		// Both extras are read before initViews, because initViews loads url at once.
		url = getIntent().getStringExtra("surprise");
		fromHome = getIntent().getStringExtra("fromhome");
		initViews();
	}

}
