/*
 * Drives the member tab of MainActivity from logged out to logged in, then opens each
 * member-centre row. StubServer's user record is seeded with a real name and photo before
 * MainActivity is built. Logging out is proven by a row click starting LoginActivity, which is
 * filled in and submitted. After a pause and resume, the name and downloaded avatar must show.
 * Each of the eight rows must then start a MemberCenterActivity holding the matching fragment.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class MemberCenterTest extends AppTestCase {
    @Test
    public void memberTabLogsInShowsTheUserAndOpensEachPage() {
        // The seed is set before the activity is built, so the first load after login already
        // returns these values.
        StubServer.user(PHONE).realName = "张悦";
        StubServer.user(PHONE).photo = StubServer.FILES + "img/avatar.png";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((RadioButton) main.findViewById(R.id.member_center)).setChecked(true);
        // Draining the main looper lets the checked radio button's fragment switch run before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_and_reg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_exit_login).getVisibility());

        // logged out, an entry leads to the login screen
        main.findViewById(R.id.my_gold).performClick();
        // The started intent is only recorded here; the LoginActivity is built from it by hand
        // below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_smscode)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login click's work is asynchronous, so the test waits until the screen finishes
        // itself instead of asserting at once.
        waitFor(login::isFinishing);

        // The tab is expected to re-read the login state on resume; without this cycle it would
        // still show the logged-out views.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.login_and_reg).getVisibility());
        assertEquals("张悦", ((TextView) main.findViewById(R.id.tv_has_login_phonenum)).getText().toString());
        ImageView avatar = main.findViewById(R.id.head_portrait);
        // The avatar counts as loaded only when it is a bitmap not created from the ic_photo
        // resource, so the placeholder alone never satisfies the wait.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_photo);

        // rows and pages are parallel arrays: row i must open pages[i], so a new entry has to be
        // added to both at the same index.
        int[] rows = {R.id.my_order, R.id.my_ticket, R.id.my_exchange, R.id.my_contract_plan, R.id.my_information,
                R.id.my_gold, R.id.my_balance, R.id.my_check};
        Class<?>[] pages = {MyOrderFragment.class, MyTicketFragment.class, ExchangeCenterFragment.class,
                MyContractPlanFragment.class, MyInformationFragment.class, MyGoldFragment.class, MyBalanceFragment.class,
                MyCheckFragment.class};
        for (int i = 0; i < rows.length; i++) {
            // Each click's intent is taken by getNextStartedActivity, so the next pass reads only
            // the intent its own click started.
            main.findViewById(rows[i]).performClick();
            MemberCenterActivity page = Robolectric.buildActivity(MemberCenterActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // The fragment's simple name is the failure message, so a failing assertion names
            // which row opened the wrong page.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(
                    page.getSupportFragmentManager().findFragmentById(R.id.fl_member_center)));
        }
    }
}
