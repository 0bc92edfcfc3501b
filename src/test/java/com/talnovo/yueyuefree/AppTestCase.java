package com.talnovo.yueyuefree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/** Starts the stub backend with fresh state before each test; waits for the app's background requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The seed account's phone; logIn and the tests look its record up through StubServer.user.
     */
    protected static final String PHONE = "13800138000";

    @Before
    public void startStubServer() {
        // Reset follows start so every test sees the stub's initial data, whatever earlier tests
        // changed.
        StubServer.start();
        StubServer.reset();
        // a device on Wi-Fi, as LoginTask reads it (Robolectric's default network has no type name)
        connect(ConnectivityManager.TYPE_WIFI, "WIFI");
    }

    /** The device's active network from now on, of that type and type name, with no extra info. */
    protected static void connect(int type, String typeName) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so it is written into the NetworkInfo's field directly.
        ReflectionHelpers.setField(network, "mTypeName", typeName);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /**
     * Until the next test starts the stub again, its replies ({status, content type, bytes}) to the requests
     * that name part, in the address or the body, pass through change.
     */
    @SuppressWarnings("unchecked")
    protected static void changeReplies(String part, UnaryOperator<Object[]> change) {
        try {
            // the slot the stub's ports read (see StubServer.start)
            Field slot = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader()).getField("active");
            BiFunction<String, byte[], Object[]> served = (BiFunction<String, byte[], Object[]>) slot.get(null);
            // The new handler calls the one it replaces first, so with several changes the newest
            // is applied last, to the reply the older ones produced.
            slot.set(null, (BiFunction<String, byte[], Object[]>) (request, body) -> {
                Object[] reply = served.apply(request, body);
                // The match is on the request text plus the body decoded as UTF-8, so a part such
                // as a JSON key can match a POST body; other replies pass through unchanged.
                return (request + new String(body, StandardCharsets.UTF_8)).contains(part) ? change.apply(reply) : reply;
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Until the next test, the second-spec lists that a first-spec choice brings come back empty. */
    protected static void noSecondSpecs() {
        // Only requests carrying a "SpecName" key are touched, and only the first "Spec2" array in
        // such a reply becomes [], with status and content type kept.
        changeReplies("\"SpecName\"", reply -> new Object[] {reply[0], reply[1], new String((byte[]) reply[2], StandardCharsets.UTF_8)
                .replaceFirst("\"Spec2\":\\[[^\\]]*]", "\"Spec2\":[]").getBytes(StandardCharsets.UTF_8)});
    }

    /** A reply the app cannot read: status 500 with no body. */
    protected static Object[] failed(Object[] reply) {
        // Keeps the reply's content type but replaces status and body; it fits changeReplies as a
        // method reference, as in AppTestCase::failed.
        return new Object[] {500, reply[1], new byte[0]};
    }

    /** Lets the app's last requests end here, so that none of them reaches the next test's fresh state. */
    @After
    public void finishRequests() {
        // The default AsyncTask pool is cast to ThreadPoolExecutor to read its active count; 0
        // means no request thread is still running.
        waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
    }

    /** Runs the main looper until the condition holds (the app's requests run on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // 15 s limit: each pass checks the deadline, idles the main looper so callbacks posted by
        // background threads run, then sleeps 20 ms; a condition that never holds fails with
        // "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds, so tasks already queued on the main looper have
        // run before the caller checks further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the activity's EditText of that id, as the user would. */
    protected static void typeIn(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Delivers an incoming SMS (one GSM SMS-DELIVER PDU in UCS-2 from 10690000) to the registered receivers. */
    protected static void receiveSms(String body) {
        // UTF-16BE gives two bytes per character for BMP text, matching the UCS-2 the existing
        // comment names.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[] {0, 4, 8, (byte) 0x81, 0x01, (byte) 0x96, 0, 0, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0});
        // The byte count goes into a single byte (write keeps the low 8 bits), so the body must
        // stay within 127 BMP characters, or 254 bytes.
        pdu.write(text.length);
        pdu.writeBytes(text);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu.toByteArray()}));
        // Idling lets receivers on the main looper handle the broadcast before the caller checks
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seed account's session, as the login screen stores it. */
    protected static void logIn() {
        // Writes person_info keys from the stub's seed record so a test starts logged in without
        // the login screen; commit writes synchronously, so the values are there before the next
        // screen reads them.
        StubServer.User user = StubServer.user(PHONE);
        RuntimeEnvironment.getApplication().getSharedPreferences("person_info", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userId", user.uid)
                .putString("userMobile", PHONE).putString("userName", user.name).commit();
    }
}
