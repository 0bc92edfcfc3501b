/*
 * Sets SurpriseWebviewActivity's title bar whenever a page reports its title. It uses the page's
 * own title when fromHome is non-empty, and the fixed caption 1元惊喜 otherwise.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SurpriseWebChromeClient extends WebChromeClient {
    final SurpriseWebviewActivity activity;

    SurpriseWebChromeClient(SurpriseWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // This runs for every title the WebView reports, so the title text follows navigation.
        if (!TextUtils.isEmpty(activity.fromHome)) {
            activity.titleView.setText(title);
        } else {
            activity.titleView.setText("1元惊喜");
        }
    }
}
