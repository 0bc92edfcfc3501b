/*
 * Keeps links tapped in the commodity detail WebView loading in that same view: each URL is loaded
 * there before the base class's answer is returned.
 */
package com.talnovo.yueyuefree.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommodityDetailWebViewClient extends WebViewClient{
    final CommodityDetailActivity activity;

    CommodityDetailWebViewClient(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
