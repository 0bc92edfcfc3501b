/*
 * Tests the lucky wheel: reaching it from the entertainment page, a paid spin whose prize the stub
 * credits, refusal and a recharge redirect when gold is short, the logged-out prompts, and the
 * rules and history dialogs. The stub decides each prize through setLotteryIndex. spin waits for
 * the wheel's animation to change, then advances the main looper's clock past the spin and the
 * fade. Sounds get empty media info before each test so the screen's MediaPlayer calls go through.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.PrizeHistoryBean;
import com.talnovo.yueyuefree.view.LuckRuleDialog;
import com.talnovo.yueyuefree.view.PrizeHistoryDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

public class LuckyPanTest extends AppTestCase {
    @Before
    public void playableSounds() {
        // Every sound source reports default media info, which lets the screen's MediaPlayer
        // prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Home's 娱乐 page (RechargeActivity "entertain") → 幸运大转盘. */
    private static LuckyPanActivity openFromEntertainment() {
        Intent entertain = new Intent().putExtra("recharge", "entertain");
        // The extra selects the host's entertainment page, whose ll_to_rotate entry starts the
        // wheel.
        RechargeActivity host = Robolectric.buildActivity(RechargeActivity.class, entertain).setup().get();
        host.findViewById(R.id.ll_to_rotate).performClick();
        // The started intent is checked for its target and then used as is, so the wheel opens
        // with whatever the host put in it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LuckyPanActivity.class.getName(), next.getComponent().getClassName());
        // visible() gives the views a window to be laid out and animated in.
        return Robolectric.buildActivity(LuckyPanActivity.class, next).setup().visible().get();
    }

    private static String text(LuckyPanActivity pan, int id) {
        return ((TextView) pan.findViewById(id)).getText().toString();
    }

    /** Taps the start button and lets the 5 s spin and the 1.5 s prize fade run. */
    private static void spin(LuckyPanActivity pan, int index) {
        // The animation now on the wheel, kept so the wait below ends once the spin has replaced
        // it.
        Object turn = pan.findViewById(R.id.iv_luckypan).getAnimation();
        // Set before the tap so the stub's answer to this spin names that prize index.
        StubServer.setLotteryIndex(index);
        pan.findViewById(R.id.id_start_btn).performClick();
        waitFor(() -> pan.findViewById(R.id.iv_luckypan).getAnimation() != turn);
        // 7 s of looper time covers the 5 s spin and the 1.5 s fade with half a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    @Test
    public void spinCostsGoldAndCreditsThePrize() {
        logIn();
        LuckyPanActivity pan = openFromEntertainment();
        // Gold and the shopping voucher balance are shown separately, so both are waited for
        // together.
        waitFor(() -> text(pan, R.id.tv_remain_luck).equals("元宝数量：100") && text(pan, R.id.tv_lucky_purchase).equals("30元"));
        assertEquals("20元", text(pan, R.id.tv_lucky_phone_charge));
        waitFor(() -> ((ImageView) pan.findViewById(R.id.iv_luckypan)).getDrawable() != null); // drawable://0x7f020170

        // 10 gold spent and 12 won, so 100 becomes 102.
        spin(pan, 2); // 12个元宝 for 10
        // Read by reflection from the wheel's animation; 3720 is ten full turns plus 120 degrees.
        assertEquals(3720f, (float) ReflectionHelpers.getField(pan.findViewById(R.id.iv_luckypan).getAnimation(), "mToDegrees"), 0f);
        assertEquals("12个元宝", text(pan, R.id.tv_show_prive));
        waitFor(() -> text(pan, R.id.tv_remain_luck).equals("元宝数量：102"));
        assertEquals(102, StubServer.gold(PHONE));

        // 10 gold spent leaves 92, and the goods voucher rises from 30 to 40.
        spin(pan, 1); // the wheel is free again after the fade: 10元购物券 for 10
        assertEquals("10元购物券", text(pan, R.id.tv_show_prive));
        waitFor(() -> text(pan, R.id.tv_remain_luck).equals("元宝数量：92") && text(pan, R.id.tv_lucky_purchase).equals("40元"));
        assertEquals("40", StubServer.user(PHONE).vouchers.get("goods").toPlainString());
        assertEquals("10元购物券", StubServer.user(PHONE).lotteryLog.get(1).get("goods"));
    }

    @Test
    public void noSpinWithoutGoldOpensTheGoldRecharge() {
        logIn();
        // Below the 10 gold a spin costs in the first test, so the spin is refused and nothing is
        // charged or logged.
        StubServer.user(PHONE).gold = 5;
        // Opened directly, not through the entertainment page.
        LuckyPanActivity pan = Robolectric.buildActivity(LuckyPanActivity.class).setup().visible().get();
        pan.findViewById(R.id.id_start_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("元宝不足，请先充值", ShadowToast.getTextOfLatestToast());
        Intent recharge = shadowOf(pan).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("gold", recharge.getStringExtra("recharge"));
        assertEquals(5, StubServer.gold(PHONE));
        assertTrue(StubServer.user(PHONE).lotteryLog.isEmpty());

        // A balance changed on the stub alone; the next spin on the same screen goes through, and
        // with index 0 the balance reads 50 afterwards.
        StubServer.user(PHONE).gold = 50; // bought on the recharge screen
        spin(pan, 0);
        waitFor(() -> text(pan, R.id.tv_remain_luck).equals("元宝数量：50"));
    }

    @Test
    public void loggedOutAsksToLogIn() {
        LuckyPanActivity pan = Robolectric.buildActivity(LuckyPanActivity.class).setup().get();
        assertEquals("未登录", text(pan, R.id.tv_remain_luck));
        // Logged out, the general info is hidden, not removed from the layout.
        assertEquals(View.INVISIBLE, pan.findViewById(R.id.tv_lucky_general).getVisibility());
        // Both the start button and the gold label send a logged-out user to the login screen.
        for (int id : new int[] {R.id.id_start_btn, R.id.tv_remain_luck}) {
            pan.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(pan).getNextStartedActivity().getComponent().getClassName());
        }
        // The history link only shows a toast.
        pan.findViewById(R.id.tv_prize_his).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesAndPrizeHistory() {
        logIn();
        // Another account's log entry, which must not appear in this user's history.
        StubServer.User other = StubServer.addUser("13900139000", "123456");
        other.lotteryLog.add(row("2024-05-01 09:00:00", "10元话费"));
        StubServer.user(PHONE).lotteryLog.add(row("2024-05-01 10:00:00", "10个元宝"));
        StubServer.user(PHONE).lotteryLog.add(row("2024-05-02 11:00:00", "10元流量"));
        LuckyPanActivity pan = Robolectric.buildActivity(LuckyPanActivity.class).setup().visible().get();

        pan.findViewById(R.id.iv_luck_rule).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof LuckRuleDialog && rules.isShowing());
        rules.findViewById(R.id.btn_know).performClick();
        assertFalse(rules.isShowing());

        pan.findViewById(R.id.tv_prize_his).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history instanceof PrizeHistoryDialog);
        ListView list = find(history.getWindow().getDecorView(), ListView.class);
        // The history loads by request; the other account's entry is left out, leaving two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Item 0 is the later of the two entries, so the list runs newest first.
        PrizeHistoryBean.LotteryLogEntity newest = (PrizeHistoryBean.LotteryLogEntity) list.getAdapter().getItem(0);
        assertEquals("10元流量", newest.getGoods());
        assertEquals("2024-05-02 11:00:00", newest.getAddtime());
        // The first Button found depth-first in the dialog closes it.
        find(history.getWindow().getDecorView(), Button.class).performClick();
        assertFalse(history.isShowing());
    }

    private static Map<String, Object> row(String addtime, String goods) {
        Map<String, Object> row = new HashMap<>();
        row.put("addtime", addtime);
        row.put("goods", goods);
        return row;
    }

    /**
     * Depth-first in child order; returns the view itself when it matches, and null when nothing
     * in the tree does.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
