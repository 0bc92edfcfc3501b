/*
 * Checks ToastUtil's mobile-number test against length, prefix and non-digit input, its version
 * code against the manifest's, and that five drawables the app loads by numeric id still have
 * those ids and are bitmaps.
 */
package com.talnovo.yueyuefree.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void phoneNumberCheck() {
        assertTrue(ToastUtil.isMobileNumber("13800138000"));
        assertTrue(ToastUtil.isMobileNumber("17051234567"));
        // A valid number has 11 digits and a known prefix: a 10-digit one, prefix 154 and a letter
        // each fail.
        assertFalse("short", ToastUtil.isMobileNumber("1380013800"));
        assertFalse("wrong prefix", ToastUtil.isMobileNumber("15400138000"));
        assertFalse("not digits", ToastUtil.isMobileNumber("1380013800a"));
    }

    @Test
    public void versionCodeIsTheManifests() throws Exception {
        assertEquals(1, ToastUtil.getVersionCode(RuntimeEnvironment.getApplication()));
    }

    /** The code loads these drawables by number ("drawable://2130837…"). */
    @Test
    public void pinnedIdsResolveToTheirDrawables() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] names = {"guide1", "guide2", "start_bg", "treasure_hunt_bg", "turntable"};
        // These ids must equal the ones generated for the named drawables; if the resources are
        // renumbered, this fails here rather than in the screens that load them by number.
        int[] ids = {2130837675, 2130837676, 2130837845, 2130837862, 2130837872};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], res.getResourceEntryName(ids[i]));
            // Each must be a bitmap file, not an XML drawable.
            assertTrue(res.getDrawable(ids[i], null) instanceof BitmapDrawable);
        }
    }
}
