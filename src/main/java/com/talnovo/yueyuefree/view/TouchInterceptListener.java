/*
 * Touch callbacks, one to decide interception and one for touch-up.
 */
package com.talnovo.yueyuefree.view;

import android.view.MotionEvent;

public interface TouchInterceptListener {

    boolean onInterceptTouch(MotionEvent ev);

    boolean onTouchUp(MotionEvent ev);

}
