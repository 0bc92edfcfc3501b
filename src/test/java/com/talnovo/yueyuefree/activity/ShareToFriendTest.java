/*
 * Taps each share button on the invite screen and waits for that platform's success toast. It then
 * checks what the stub server recorded for the user. A second test leaves the user logged out, and
 * the server's error text surfaces as the toast.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Invite friends (job 6): Share/Share's link shared to WeChat, Moments, QQ and QZone through ShareSDK. */
public class ShareToFriendTest extends AppTestCase {
    /**
     * The "starting share" toast appears at once on the click. The platform's result toast arrives
     * later, so it is waited for.
     */
    private static void share(ShareToFriendActivity activity, int id, String result) {
        activity.findViewById(id).performClick();
        assertEquals("正在启动分享", ShadowToast.getTextOfLatestToast());
        waitFor(() -> result.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharesTheInviteLinkToEachPlatform() {
        logIn();
        ShareToFriendActivity activity = Robolectric.buildActivity(ShareToFriendActivity.class).setup().get();
        share(activity, R.id.iv_share_wechat, "微信分享成功");
        share(activity, R.id.iv_share_ring, "朋友圈分享成功");
        share(activity, R.id.iv_share_qq, "QQ分享成功");
        share(activity, R.id.iv_share_zone, "QQ空间分享成功");
        // Each of the four shares is recorded on the stub. The link always points at the invite
        // path ending in the user's uid.
        assertEquals(4, StubServer.user(PHONE).shares.size());
        assertEquals("http://127.0.0.1:8080/share/invite/" + StubServer.user(PHONE).uid,
                StubServer.user(PHONE).shares.get(0).get("link"));
    }

    @Test
    public void aLoggedOutShareShowsTheServersMessage() {
        // No logIn here, so the share request is refused and the server's "user does not exist"
        // message is shown as is.
        ShareToFriendActivity activity = Robolectric.buildActivity(ShareToFriendActivity.class).setup().get();
        share(activity, R.id.iv_share_qq, "用户不存在，请重新登录");
    }
}
