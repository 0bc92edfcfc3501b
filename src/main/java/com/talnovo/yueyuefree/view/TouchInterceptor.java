/*
 * Two-method hook that receives down and up MotionEvents, each returning a boolean.
 */
package com.talnovo.yueyuefree.view;

import android.view.MotionEvent;

public interface TouchInterceptor
{
  public boolean onInterceptDown(MotionEvent event);

  public boolean onInterceptUp(MotionEvent event);
}
