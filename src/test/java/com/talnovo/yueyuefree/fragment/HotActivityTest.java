/*
 * Tests RechargeActivity in "hot" mode: the once-a-day sign-in, how today's surprise entry changes
 * with the user's surprise state on the stub, the invite-friends link, and the one-yuan everyday
 * surprise reached from the member centre. open builds a fresh screen into hot and waits until the
 * fragment has its surprise type and the server's figure has replaced the invite text. text and
 * tap read and click on that screen, and tests change the stub user before calling open again.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.activity.ShareToFriendActivity;
import com.talnovo.yueyuefree.activity.SurpriseWebviewActivity;

import java.time.LocalDate;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Hot activities (RechargeActivity "hot"): daily sign-in, today's surprise (and the everyday surprise it leads
 *  to), invite friends. */
public class HotActivityTest extends AppTestCase {
    private RechargeActivity hot;

    private void open() {
        hot = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("recharge", "hot")).setup().get();
        HotActivityFragment fragment = (HotActivityFragment) hot.getSupportFragmentManager().findFragmentById(R.id.fl_recharge);
        // The invite label starts as the bare caption, so a different text means the server's
        // reply has been applied.
        waitFor(() -> fragment.surpriseType != null && !"邀请好友领元宝".equals(text(R.id.tv_share_get_gold)));
    }

    private String text(int id) {
        return ((TextView) hot.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signsInOnceADay() {
        logIn();
        open();
        assertEquals(View.GONE, hot.findViewById(R.id.iv_complete).getVisibility());
        hot.findViewById(R.id.ll_eveday_sign).performClick();
        waitFor(() -> hot.findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE);
        assertEquals("签到成功，领取1个元宝", ShadowToast.getTextOfLatestToast());
        // One sign-in adds one 元宝 to the 100 the stub starts with.
        assertEquals(101, StubServer.gold(PHONE));

        // Clearing toasts means a null latest toast later proves the second tap showed none.
        ShadowToast.reset();
        open();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.iv_complete).getVisibility());
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An idle pool gives a baseline count, so the next finished task is the sign-in request.
        waitFor(() -> pool.getActiveCount() == 0);
        long done = pool.getCompletedTaskCount();
        hot.findViewById(R.id.ll_eveday_sign).performClick();
        waitFor(() -> pool.getCompletedTaskCount() > done && StubServer.user(PHONE).signDays.size() == 1); // its reply: already signed
        assertNull(ShadowToast.getTextOfLatestToast());
        // An already-signed reply is silent and adds no 元宝.
        assertEquals(101, StubServer.gold(PHONE));
    }

    @Test
    public void todaysSurpriseByItsStateAndInviteFriends() {
        logIn();
        open();
        assertEquals("邀请好友领元宝（今日已获得0个元宝）", text(R.id.tv_share_get_gold));
        assertEquals(ShareToFriendActivity.class.getName(), tap(hot, R.id.ll_share_to_friend).getComponent().getClassName());
        // With the surprise unpaid, the entry leads to the member centre in surprise mode.
        assertEquals("surprise", tap(hot, R.id.ll_one_surprise).getStringExtra("MemberCenter"));

        // Marking it paid today makes the same entry open the surprise page.
        StubServer.user(PHONE).surprisePaid = LocalDate.now().toString();
        open();
        Intent page = tap(hot, R.id.ll_one_surprise);
        assertEquals(SurpriseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/page/surprise/" + StubServer.user(PHONE).uid, page.getStringExtra("surprise"));

        // Once it is claimed today, the entry shows its complete mark.
        StubServer.user(PHONE).surpriseClaimed = LocalDate.now().toString();
        open();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.iv_surprise_complete).getVisibility());
    }

    @Test
    public void everydaySurprisePaysOneYuanThenOpensItsPage() {
        logIn();
        MemberCenterActivity member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "surprise")).setup().get();
        Intent intent = tap(member, R.id.iv_to_recharge);
        // The member centre closes itself as it hands over to the recharge screen.
        assertTrue(member.isFinishing());
        assertEquals("onegold", intent.getStringExtra("one"));
        RechargeActivity gold = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        EditText money = gold.findViewById(R.id.et_paymoney);
        assertEquals("1", money.getText().toString());
        assertFalse(money.isEnabled());
        gold.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remainpay).performClick();
        waitFor(() -> shadowOf(gold).peekNextStartedActivity() != null);
        // Paying 1 from the balance goes straight to the surprise page for the user's uid, and the
        // balance drops from 50.00 to 49.00.
        assertEquals("http://127.0.0.1:8080/page/surprise/" + StubServer.user(PHONE).uid,
                shadowOf(gold).getNextStartedActivity().getStringExtra("surprise"));
        assertEquals("49.00", StubServer.balance(PHONE));
    }
}
