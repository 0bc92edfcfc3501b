/*
 * Checks the account side of the member centre tab on MainActivity. It covers choosing a gallery
 * picture for the avatar, uploading it and showing it, and a cancelled camera result that opens
 * nothing. It also covers logging out, which clears the stored session in the person_info
 * preferences and swaps the login views back. memberTab builds the activity, selects the member
 * centre tab and drains the looper, so the fragment is attached before tests reach for its views.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Change the avatar and log out, from the member centre tab. */
public class MemberAccountTest extends AppTestCase {
    static MainActivity memberTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.member_center)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aGalleryPictureBecomesTheAvatar() throws Exception {
        logIn();
        MainActivity main = memberTab();
        ImageView avatar = (ImageView) main.findViewById(R.id.head_portrait);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        ArrayList<View> items = new ArrayList<>();
        // The chooser dialog's items are found by their text, since the test has no id for them.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(items, "选取本地", View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();

        // The picker is started for a result and carries an output URI for the cropped picture.
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri cropped = gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing a 2×2 red JPEG at that output path gives the fragment a picture to read; the
        // reply intent is empty, so the picture has to come from that file.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(new int[] {Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        waitFor(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = StubServer.user(PHONE).photo;
        // After the upload, the stored avatar URL matches the photo URL the stub recorded for the
        // user.
        assertEquals(url, RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).getString("avator", ""));
        // The image loads asynchronously, so the test waits for the drawable to differ from the
        // one shown before.
        waitFor(() -> avatar.getDrawable() != before);
        assertNotNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void aCancelledPhotoOpensNoCrop() {
        logIn();
        MainActivity main = memberTab();
        // the camera's answer when no photo was taken (Robolectric's MediaStore cannot start the camera itself)
        main.getSupportFragmentManager().findFragmentById(R.id.main_content).onActivityResult(1, Activity.RESULT_CANCELED, null);
        // Request code 1 with RESULT_CANCELED and no data starts no activity, so no crop screen
        // opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheSession() {
        logIn();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0);
        // Pre-filled values make it visible that logging out overwrites them.
        prefs.edit().putString("realName", "张三").putString("avator", "http://127.0.0.1:8080/img/a.png").commit();
        MainActivity main = memberTab();
        main.findViewById(R.id.btn_exit_login).performClick();
        // With a default of true, reading false means false was written, not merely left unset.
        assertFalse(prefs.getBoolean("isLogin", true));
        for (String key : new String[] {"userMobile", "userId", "avator", "realName"}) {
            // With a default of null, reading an empty string means each key was set to "" rather
            // than removed.
            assertEquals(key, "", prefs.getString(key, null));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_and_reg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_exit_login).getVisibility());
    }
}
