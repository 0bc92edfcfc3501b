/*
 * Covers start-up and the main shell. splash() runs the splash until it finishes and returns the
 * intent it started. The first run goes to the guide, and later runs go straight to main. The
 * tests also step through the bottom tabs, press back twice and check whether the sign-up dialog
 * shows, depending on the login state.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.AboutUsFragment;
import com.talnovo.yueyuefree.fragment.ContractPlanFragment;
import com.talnovo.yueyuefree.fragment.HomeFragment;
import com.talnovo.yueyuefree.fragment.MemberCenterFragment;
import com.talnovo.yueyuefree.fragment.PhoneChargeFragment;
import com.talnovo.yueyuefree.view.RegisterDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestCase {
    private static Intent splash() {
        // Building the splash again starts another run. That lets firstRunShowsTheGuideThenMain
        // observe how the first run changed the next one.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> start.updateBean != null);
        // The clock is advanced past the splash's delay, since the hand-off is not a network wait
        // that waitFor could detect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenMain() {
        Intent intent = splash();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.findViewById(R.id.into_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Once the guide has been left, a second splash skips it and opens main, so the first-run
        // state has been stored.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(fragment(main) instanceof HomeFragment);
        // Tabs are checked in this order, and the final tab returns to home. This confirms that a
        // fragment shown earlier can be brought back.
        int[] tabs = {R.id.planpage, R.id.phone_charge, R.id.member_center, R.id.about_us, R.id.homepage};
        Class<?>[] fragments = {ContractPlanFragment.class, PhoneChargeFragment.class, MemberCenterFragment.class,
                AboutUsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            // The fragment switch runs through the main looper, so it is idled before the
            // container is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(fragment(main)));
            assertTrue(fragment(main).getView().isShown());
        }
    }

    private static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses are dispatched without advancing the clock. The first only warns, and the
        // second, arriving within the window, finishes the activity.
        main.dispatchKeyEvent(back);
        assertTrue(!main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void welcomeDialogLeadsToRegister() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no login, main shows the sign-up dialog on start. Its button opens the register
        // screen and closes the dialog.
        Dialog welcome = welcomeDialog();
        assertNotNull(welcome);
        welcome.findViewById(R.id.get_five_gold).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!welcome.isShowing());
    }

    @Test
    public void noWelcomeDialogOnceLoggedIn() {
        logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, welcomeDialog());
    }

    private static Dialog welcomeDialog() {
        // Returns the first RegisterDialog among the dialogs shown so far, or null if there is
        // none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RegisterDialog) {
                return dialog;
            }
        }
        return null;
    }
}
