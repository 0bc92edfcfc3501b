/*
 * Checks the spending-record page of the member centre against purchases made through the recharge
 * page. Each record is created by a real balance purchase rather than written directly. One
 * record's time is then moved in StubServer to test the date filter. The helpers pick a date
 * through the date dialog and press 查询. Each result row is then rendered straight from the list
 * adapter.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MyCheckTest extends AppTestCase {
    /** Buys 元宝 with the cash balance on the recharge page: one spending record. */
    private static void buyGoldFromBalance(String yuan) {
        // The "recharge" extra "gold" opens the recharge page in its 元宝 mode, which has the
        // et_paymoney and btn_pay views used here.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("recharge", "gold")).setup().get();
        ((EditText) recharge.findViewById(R.id.et_paymoney)).setText(yuan);
        recharge.findViewById(R.id.btn_pay).performClick();
        // The count is taken before the payment option is chosen, so the wait below passes only
        // once this purchase is recorded, not an earlier one.
        int spends = StubServer.user(PHONE).spends.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remainpay).performClick();
        waitFor(() -> StubServer.user(PHONE).spends.size() > spends);
    }

    private static MemberCenterActivity open() {
        // The "MemberCenter" extra "check" makes the activity host the spending-record page.
        return Robolectric.buildActivity(MemberCenterActivity.class, new Intent().putExtra("MemberCenter", "check")).setup().get();
    }

    private static void pick(MemberCenterActivity page, int field, LocalDate day) {
        page.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, so a LocalDate month of 5 is passed as 4.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback, after which the field is expected to show the ISO
        // form, for example 2024-05-01 in yyyy-MM-dd.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.toString(), ((TextView) page.findViewById(field)).getText().toString());
    }

    /** Clicks 查询 and waits for the list to hold that many rows (0: for the app's "no trade" toast). */
    private static ListView query(MemberCenterActivity page, int rows) {
        // Resetting first stops a toast from an earlier query from satisfying the zero-row wait.
        ShadowToast.reset();
        page.findViewById(R.id.btn_check).performClick();
        ListView list = page.findViewById(R.id.lv_check);
        // For zero rows the toast is the signal because a count of 0 would also match a list that
        // has not been refreshed yet.
        waitFor(() -> rows == 0 ? "此时间内没有进行交易".equals(ShadowToast.getTextOfLatestToast()) : list.getCount() == rows);
        return list;
    }

    private static String text(ListView list, int row, int id) {
        // Passing null as the convert view makes the adapter build a fresh row, so rows are read
        // whether or not the list has laid them out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSpendingOfThePickedDates() {
        logIn();
        buyGoldFromBalance("5");
        MemberCenterActivity page = open();
        pick(page, R.id.start_date, LocalDate.now().minusDays(7));
        ListView list = query(page, 1);
        assertEquals("￥5.00", text(list, 0, R.id.amount));
        assertEquals("元宝充值", text(list, 0, R.id.type));
        // Only the first 10 characters of the time are compared, the yyyy-MM-dd date part.
        assertEquals(LocalDate.now().toString(), text(list, 0, R.id.time).substring(0, 10));
    }

    @Test
    public void datesOutsideTheRecordsOrReversedOrEmptyShowNoTrade() {
        logIn();
        buyGoldFromBalance("5");
        buyGoldFromBalance("2.50");
        // The first purchase (5) is moved three days back while the 2.50 one stays today, so the
        // default range lists only the 2.50 row.
        StubServer.user(PHONE).spends.get(0).put("time", LocalDate.now().minusDays(3) + " 10:00:00");
        MemberCenterActivity page = open();
        ListView list = query(page, 1);
        assertEquals("￥2.50", text(list, 0, R.id.amount));
        pick(page, R.id.start_date, LocalDate.now().minusDays(3));
        // A start three days back takes in both records.
        query(page, 2);
        // An end date four days back falls before the start date, so the reversed range shows the
        // no-trade toast.
        pick(page, R.id.end_date, LocalDate.now().minusDays(4));
        assertEquals(0, query(page, 0).getCount());
        pick(page, R.id.end_date, LocalDate.now().minusDays(1));
        // With the end one day back only the moved 5 record is in range, giving one row.
        query(page, 1);
        ((TextView) page.findViewById(R.id.start_date)).setText("");
        // An emptied start date also leads to the no-trade toast rather than listing everything.
        assertEquals(0, query(page, 0).getCount());
    }
}
