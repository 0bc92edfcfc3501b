/*
 * Opens the promotion WebView screen with a URL in the "surprise" extra. The helper checks
 * loading, link handling, the page title and the back button, then returns the title that was
 * shown. Whether the title follows the page depends on the "fromhome" extra being present.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** A promotion page (job 7): the WebView loads the given URL; the title follows the page or says "1元惊喜". */
public class SurpriseWebviewTest extends AppTestCase {
    private static String title(Intent intent, String pageTitle) {
        SurpriseWebviewActivity activity = Robolectric.buildActivity(SurpriseWebviewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_surprise);
        ShadowWebView shadow = shadowOf(web);
        // The screen loads the URL from the "surprise" extra as is.
        assertEquals(intent.getStringExtra("surprise"), shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The client claims every link and loads it in the same WebView, so navigation stays
        // inside the screen instead of going to a browser.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/page/next"));
        assertEquals("http://127.0.0.1:8080/page/next", shadow.getLastLoadedUrl());
        // The page title is delivered by calling the chrome client directly, as the WebView would
        // when a page reports its title.
        shadow.getWebChromeClient().onReceivedTitle(web, pageTitle);
        String title = ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString();
        activity.findViewById(R.id.back_one_surprise).performClick();
        assertTrue(activity.isFinishing());
        return title;
    }

    @Test
    public void loadsThePageAndTitlesIt() {
        String url = "http://127.0.0.1:8080/page/notice/1";
        // With "fromhome" set to "home", the bar shows the page's own title. Without it, the bar
        // keeps the fixed title even though the page reports another.
        assertEquals("春季活动", title(new Intent().putExtra("surprise", url).putExtra("fromhome", "home"), "春季活动"));
        assertEquals("1元惊喜", title(new Intent().putExtra("surprise", url), "春季活动"));
    }
}
