/*
 * Plays the coin-flip betting game against the stub server. A bet sets the stub's next outcome,
 * picks a stake and a side, taps the open button and waits for the flip to start and then finish.
 * It then reads the prize or no-prize dialog and the balance that follows. Other tests cover the
 * refusal paths, the logged-out redirects, the rules dialog, the link to buy gold and sharing a
 * win.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.GoldRechargeFragment;
import com.talnovo.yueyuefree.view.ConfirmDialog;
import com.talnovo.yueyuefree.view.NoPrizeDialog;
import com.talnovo.yueyuefree.view.PrizeDialog;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class TreasureHuntTest extends AppTestCase {
    @Before
    public void playableSounds() {
        // Gives every media source empty media info, so the game's sounds can be prepared and
        // played under Robolectric instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Home's 娱乐 page (RechargeActivity "entertain") → 押宝. */
    private static TreasureHuntActivity openFromEntertainment() {
        Intent entertain = new Intent().putExtra("recharge", "entertain");
        RechargeActivity host = Robolectric.buildActivity(RechargeActivity.class, entertain).setup().get();
        host.findViewById(R.id.ll_to_yabao).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TreasureHuntActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, which the later look-ups through the decor view and the
        // dialogs rely on.
        return Robolectric.buildActivity(TreasureHuntActivity.class, next).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String gold(TreasureHuntActivity hunt) {
        // The balance is read through the decor view.
        return text(hunt.getWindow().getDecorView(), R.id.tv_remain_gold);
    }

    /** Picks a stake and a side, taps 开 and, once the stub has drawn `outcome`, lets the 4.5 s flip end. */
    private static Dialog bet(TreasureHuntActivity hunt, int stake, int side, String outcome) {
        // Keeps the animation in place before the tap. A different animation object on the coin is
        // the sign that the server answered and the flip began.
        Object flip = hunt.findViewById(R.id.iv_gold_rotate).getAnimation();
        StubServer.setBetOutcome(outcome);
        ((RadioButton) hunt.findViewById(stake)).setChecked(true);
        ((RadioButton) hunt.findViewById(side)).setChecked(true);
        hunt.findViewById(R.id.open).performClick();
        // The open button is disabled while a bet is in flight, which blocks a second bet.
        assertFalse(hunt.findViewById(R.id.open).isEnabled());
        waitFor(() -> hunt.findViewById(R.id.iv_gold_rotate).getAnimation() != flip);
        // Five seconds covers the flip's 4.5 seconds, after which the result dialog is the latest
        // one shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWinAndALossMoveTheGold() {
        logIn();
        TreasureHuntActivity hunt = openFromEntertainment();
        waitFor(() -> gold(hunt).equals("元宝数量:100"));

        // From 100, a 10-gold stake paying 20 leaves 100 − 10 + 20 = 110. The stake is derived
        // from the balance, since the dialog shows the gross 20.
        Dialog win = bet(hunt, R.id.gold_select3, R.id.big, "Big"); // sent as "Big ", pays 2x
        assertTrue(win instanceof PrizeDialog && win.isShowing());
        View w = win.getWindow().getDecorView();
        assertEquals("恭喜您押中了，获得20个元宝", text(w, R.id.open_message));
        assertEquals("开奖结果：大", text(w, R.id.open_result));
        assertEquals("+20个元宝", text(w, R.id.open_num));
        waitFor(() -> gold(hunt).equals("元宝数量:110"));
        assertEquals(110, StubServer.gold(PHONE));
        w.findViewById(R.id.btn_more).performClick();
        assertFalse(win.isShowing());
        assertTrue(hunt.findViewById(R.id.open).isEnabled());

        // A 5-gold stake that loses takes 110 down to 105.
        Dialog loss = bet(hunt, R.id.gold_select2, R.id.medium, "Small");
        assertTrue(loss instanceof NoPrizeDialog && loss.isShowing());
        View l = loss.getWindow().getDecorView();
        assertEquals("很遗憾，没有押中", text(l, R.id.open_noprize));
        assertEquals("开奖结果：小", text(l, R.id.open_noresult));
        waitFor(() -> gold(hunt).equals("元宝数量:105"));
        l.findViewById(R.id.btn_no_more).performClick();
        assertFalse(loss.isShowing());
        assertTrue(hunt.findViewById(R.id.open).isEnabled());
        // The second bet chose the medium side, and the stub recorded it as "Equal".
        assertEquals("Equal", StubServer.user(PHONE).bets.get(1).get("point"));
    }

    @Test
    public void noBetWithoutAChoiceOrAboveTheBalance() {
        logIn();
        // A balance of 3 is below the 5-gold stake picked next, so the stub must refuse it.
        StubServer.user(PHONE).gold = 3;
        TreasureHuntActivity hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().visible().get();
        // With neither a stake nor a side chosen, the tap is refused locally before any request is
        // sent.
        hunt.findViewById(R.id.open).performClick();
        assertEquals("请选择押宝金额和大小", ShadowToast.getTextOfLatestToast());

        ((RadioButton) hunt.findViewById(R.id.gold_select2)).setChecked(true);
        ((RadioButton) hunt.findViewById(R.id.small)).setChecked(true);
        hunt.findViewById(R.id.open).performClick();
        // The open button is re-enabled once the refusal comes back. The balance stays at 3 and no
        // bet is recorded.
        waitFor(() -> hunt.findViewById(R.id.open).isEnabled());
        assertEquals("元宝不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.gold(PHONE));
        assertTrue(StubServer.user(PHONE).bets.isEmpty());
    }

    @Test
    public void loggedOutAsksToLogIn() {
        TreasureHuntActivity hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().get();
        assertEquals("未登录", gold(hunt));
        // While logged out, the open button, the buy-gold icon and the balance text all send the
        // user to the login screen instead of acting.
        for (int id : new int[] {R.id.open, R.id.iv_gold_recharge_img, R.id.tv_remain_gold}) {
            hunt.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(hunt).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rulesAndBuyGold() {
        logIn();
        TreasureHuntActivity hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().visible().get();
        hunt.findViewById(R.id.iv_game_rule).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof ConfirmDialog && rules.isShowing());
        // The rules dialog is closed with the first Button found in its view tree.
        button(rules.getWindow().getDecorView()).performClick();
        assertFalse(rules.isShowing());

        hunt.findViewById(R.id.iv_gold_recharge_img).performClick();
        Intent recharge = shadowOf(hunt).getNextStartedActivity();
        // Buying gold opens RechargeActivity with "recharge" set to "gold", which shows the
        // gold-recharge fragment.
        assertEquals("gold", recharge.getStringExtra("recharge"));
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fl_recharge);
        assertTrue(shown instanceof GoldRechargeFragment);
    }

    @Test
    public void shareAWin() {
        logIn();
        TreasureHuntActivity hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().visible().get();
        Dialog win = bet(hunt, R.id.gold_select1, R.id.medium, "Equal"); // pays 5x
        win.findViewById(R.id.btn_share_hunt).performClick();
        // The share panel appears only after the stub has recorded the share, with the result
        // shown as 合 and 5 gold won.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Map<String, Object> share = StubServer.user(PHONE).shares.get(0);
        assertEquals("合", share.get("result"));
        assertEquals("5", share.get("yuanbao"));
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the first item in the panel shares it. Idling the looper lets the success toast
        // appear.
        shadowOf(panel).clickOnItem(0); // 微信
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first Button in a depth-first walk of the tree, or null if there is none.
     */
    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
