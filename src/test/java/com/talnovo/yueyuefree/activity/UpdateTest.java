/*
 * Drives the start screen of a returning user against a stub server that offers version 2, and
 * checks the three ways past its update dialog. `splash` sets up and runs the start screen, and
 * `updateDialog` builds on it to assert that the dialog holds the screen back. Confirming goes on
 * to the main screen and starts `Downloadservice`, which is then run by hand until it stops
 * itself, leaving the package file and an install intent. An empty description skips the dialog,
 * and cancelling goes on without any download.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.service.Downloadservice;
import com.talnovo.yueyuefree.view.UpdateDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

public class UpdateTest extends AppTestCase {
    private StartActivity start;

    /** The splash of a returning user while the server offers version 2. */
    private void splash() {
        // `commit` writes the flag synchronously, so `StartActivity` already reads the
        // returning-user value when it is built on the next lines.
        RuntimeEnvironment.getApplication().getSharedPreferences("lead_record", 0).edit().putBoolean("is_lead", true).commit();
        StubServer.setUpdateVersion(2);
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The update check is asynchronous, so the test waits for `updateBean` to be filled before
        // moving the clock.
        waitFor(() -> start.updateBean != null);
        // Advances the main looper by two seconds so that delayed splash work posted there runs
        // and either the dialog shows or the screen moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The splash's update dialog. */
    private Dialog updateDialog() {
        splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog is showing, the start screen must not be finishing; every other path
        // asserts the opposite through `goesOnToMain`.
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertFalse(start.isFinishing());
        return dialog;
    }

    private void goesOnToMain() {
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheFileAndGoesOn() throws Exception {
        Dialog dialog = updateDialog();
        // The title is built from the offered version 2, which shows as `V2.0`.
        assertEquals("版本升级(V2.0)", ((TextView) dialog.findViewById(R.id.tv_versionName)).getText().toString());
        assertEquals(start.updateBean.getDescription(), ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        goesOnToMain();
        Intent download = shadowOf(start).getNextStartedService();
        assertEquals(StubServer.FILES + "files/yueyuefree.apk", download.getStringExtra("url"));
        // The started service is only recorded, not run, so the test builds it from the same
        // intent and delivers one start command.
        Downloadservice service = Robolectric.buildService(Downloadservice.class, download).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        File apk = new File(service.getExternalFilesDir(null), "yueyuefree.apk");
        assertEquals("PK stub update package", new String(Files.readAllBytes(apk.toPath())));
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a `content` URI with a read grant rather than a file path,
        // so the installer can open a file that lives in the app's own external files directory.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("/yueyuefree.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anUpdateWithoutADescriptionGoesOn() {
        // Blanks the description in the stub server's static `version` data before the splash
        // runs, so no update dialog appears and the screen goes straight on.
        ReflectionHelpers.<JsonObject>getStaticField(StubServer.class, "data").getAsJsonObject("version").addProperty("description", "");
        splash();
        goesOnToMain();
    }

    @Test
    public void cancelGoesOnAtOnce() {
        updateDialog().findViewById(R.id.tv_cancel).performClick();
        goesOnToMain();
        // Cancelling must not start the download service.
        assertNull(shadowOf(start).getNextStartedService());
    }
}
