/*
 * Keeps link navigation inside SurpriseWebviewActivity's WebView: every URL is loaded into the
 * same view, and returning true marks the load as handled here.
 */
package com.talnovo.yueyuefree.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SurpriseWebViewClient extends WebViewClient {
    final SurpriseWebviewActivity activity;

    SurpriseWebViewClient(SurpriseWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
