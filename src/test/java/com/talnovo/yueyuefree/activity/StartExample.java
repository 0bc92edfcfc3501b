/*
 * Plays the app's start-up the way a device would. It builds StartActivity, advances the clock
 * past the splash and builds whatever activity the splash asked for. On a first run it goes
 * through the guide as well. It then prints the visible texts of the resulting screen and renders
 * its window into a PNG under target/screenshots.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, not a test: runs StartActivity under Robolectric with the stub server up, lets the
 * splash pass, then prints the screen that follows with its visible texts and saves a screenshot.
 * mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestCase {
    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // updateBean being set means the start-up request has returned. The 2-second idle then
        // runs the splash's delayed hand-off.
        waitFor(() -> start.updateBean != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = next(start);
        // The guide appears only on a first run. Its enter button leads on to the next screen,
        // which is built the same way.
        if (screen instanceof GuideActivity) {
            System.out.println("First run: " + screen.getClass().getName());
            screen.findViewById(R.id.into_main).performClick();
            screen = next(screen);
        }
        waitFor(() -> true);
        System.out.println("Activity: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // The window is measured exactly at 640 by 940 pixels and laid out at that size, so the
        // bitmap has fixed dimensions whatever Robolectric's default display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(320 * 2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470 * 2, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // Creates target/screenshots if needed; otherwise the FileOutputStream would fail on a
        // missing directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Starts the activity that the given one asked for, as the system would. */
    private static Activity next(Activity from) throws Exception {
        // Fails with a NullPointerException if the activity started nothing. The class named in
        // the intent must be an Activity, or asSubclass throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view prunes its whole subtree, since isShown is false for every descendant of a
        // hidden parent.
        if (!view.isShown()) {
            return;
        }
        // Prints non-empty texts only, depth-first in child order, which roughly follows the
        // layout's order on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
