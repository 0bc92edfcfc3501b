/*
 * Keeps links tapped in the exchange detail WebView inside that view: each URL is loaded there,
 * and returning true reports the navigation as handled.
 */
package com.talnovo.yueyuefree.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExchangeDetailWebViewClient extends WebViewClient {
    final ExchangeDetailActivity activity;

    ExchangeDetailWebViewClient(ExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
