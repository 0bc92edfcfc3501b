/*
 * Checks the entertainment page of `RechargeActivity`: two rows each open their game and close the
 * page, and a third row opens a 押宝 packet dialog whose send costs gold and then offers a share
 * list. `open` builds a fresh page for each step, because opening a game finishes the page it was
 * opened from.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LuckyPanActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.activity.TreasureHuntActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Entertainment (job 5): the two games and a 押宝 packet (Yabao/index) shared with OnekeyShare. */
public class EntertainTest extends AppTestCase {
    private static RechargeActivity open() {
        return Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("recharge", "entertain")).setup().get();
    }

    @Test
    public void opensTheGames() {
        Class<?>[] games = {TreasureHuntActivity.class, LuckyPanActivity.class};
        int[] rows = {R.id.ll_to_yabao, R.id.ll_to_rotate};
        // `rows[i]` must open `games[i]`; each pass builds a new page because the previous one has
        // already finished.
        for (int i = 0; i < rows.length; i++) {
            RechargeActivity entertain = open();
            entertain.findViewById(rows[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(entertain).getNextStartedActivity().getComponent().getClassName());
            assertTrue(entertain.isFinishing());
        }
    }

    @Test
    public void sharesAYabaoPacket() {
        logIn();
        open().findViewById(R.id.ll_to_yabao_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The total stays hidden until the packet form is filled.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_red_parcel_total).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_red_parcel_amount)).setText("2");
        // With only the amount typed and no count, the send button stays disabled.
        assertFalse(dialog.findViewById(R.id.btn_send_red_parcel).isEnabled());
        ((EditText) dialog.findViewById(R.id.et_red_parcel_num)).setText("5");
        dialog.findViewById(R.id.btn_send_red_parcel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The stub server has already taken the gold by the time the share list appears, leaving
        // 90.
        assertEquals(90, StubServer.gold(PHONE));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
