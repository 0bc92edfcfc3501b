/*
 * Tests the real-name and delivery-address forms reached from the member centre's 我的信息 page. Both
 * forms live in RechargeActivity, started from that page's rows. Each submission is checked by the
 * single toast it shows. The saved values are then checked in StubServer and on a second opening
 * of the form.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MyInformationTest extends AppTestCase {
    /**
     * The field order here matches the columns of the address forms below: receiver, phone, zip,
     * address.
     */
    private static final int[] ADDRESS = {R.id.et_get_goods, R.id.et_get_phone, R.id.et_zip, R.id.et_goods_address};

    /** My information → one of its rows, as the member centre opens them. */
    private static RechargeActivity open(int row) {
        MemberCenterActivity info = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "information")).setup().get();
        // The information page must show the logged-in phone as 138****8000 before a row is
        // followed.
        assertEquals("138****8000", ((TextView) info.findViewById(R.id.tv_show_phone_num)).getText().toString());
        info.findViewById(row).performClick();
        return Robolectric.buildActivity(RechargeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    private static void click(RechargeActivity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // Waiting for any toast and then comparing it fails with the actual text if the form
        // answered differently.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTheRealName() {
        logIn();
        RechargeActivity realname = open(R.id.ll_real_name);
        click(realname, R.id.btn_add_real_name, "请输入您的真实姓名");
        // The name is typed with spaces around it; the save is expected to store it trimmed as 李四.
        typeIn(realname, R.id.et_add_real_name, " 李四 ");
        click(realname, R.id.btn_add_real_name, "真实姓名保存成功");
        assertTrue(realname.isFinishing());
        assertEquals("李四", StubServer.user(PHONE).realName);
        // The member tab must show the new name, read through MemberAccountTest.memberTab().
        TextView shownName = (TextView) MemberAccountTest.memberTab().findViewById(R.id.tv_has_login_phonenum);
        assertEquals("李四", shownName.getText().toString());
    }

    @Test
    public void saveTheAddressAndSeeItNextTime() {
        logIn();
        RechargeActivity address = open(R.id.ll_address);
        // forms and toasts are parallel: step i types forms[i] and expects toasts[i], each step
        // fixing the one field the previous toast rejected.
        String[][] forms = {{"", "", "", ""}, {"王五", "", "", ""}, {"王五", "15400139000", "", ""},
                {"王五", "13900139000", "", ""}, {"王五", "13900139000", "018000", ""}, {"王五", "13900139000", "518000", ""},
                {"王五", "13900139000", "518000", "深圳市南山区科技园1号"}};
        String[] toasts = {"请输入收货人", "请输入手机号码", "您输入的手机号码格式不正确", "请输入邮政编码",
                "您输入的邮政编码格式不正确", "请输入收货地址", "收货地址保存成功"};
        for (int i = 0; i < forms.length; i++) {
            for (int f = 0; f < ADDRESS.length; f++) {
                typeIn(address, ADDRESS[f], forms[i][f]);
            }
            click(address, R.id.btn_save_address, toasts[i]);
        }
        // After a successful save the save button is disabled.
        assertFalse(address.findViewById(R.id.btn_save_address).isEnabled());

        RechargeActivity again = open(R.id.ll_address);
        // The second opening loads the saved address asynchronously, and the disabled save button
        // marks that the load has finished.
        waitFor(() -> !again.findViewById(R.id.btn_save_address).isEnabled());
        for (int f = 0; f < ADDRESS.length; f++) {
            // Row 6 of forms holds the values that were saved.
            assertEquals(forms[6][f], ((EditText) again.findViewById(ADDRESS[f])).getText().toString());
            assertFalse(again.findViewById(ADDRESS[f]).isEnabled());
        }
        again.findViewById(R.id.btn_change_address).performClick();
        // The change button unlocks the form again by re-enabling save.
        assertTrue(again.findViewById(R.id.btn_save_address).isEnabled());
    }
}
