/*
 * Maps a gravity to an animation resource: BOTTOM picks a slide and CENTER a fade, with enter
 * choosing in or out. Any other value returns -1, including combined flags such as BOTTOM |
 * CENTER_HORIZONTAL.
 */
package com.talnovo.yueyuefree.util;

import android.view.Gravity;

import com.talnovo.yueyuefree.R;

public class AnimResolver {

    public static int animationResource(int animationStyle, boolean enter) {
        int resId = -1;
        switch (animationStyle) {
            case Gravity.BOTTOM:
                resId = enter ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                resId = enter ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            default:
                break;
        }
        return resId;
    }

}
