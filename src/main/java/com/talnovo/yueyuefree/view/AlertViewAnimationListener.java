/*
 * Waits for an AlertView's animation to finish, then posts an AlertViewDismissRunnable to the
 * decor view. The content is therefore removed on a later message-loop pass rather than inside the
 * animation callback.
 */
package com.talnovo.yueyuefree.view;

import android.view.animation.Animation;

class AlertViewAnimationListener implements Animation.AnimationListener {

  final AlertView alertView;

  AlertViewAnimationListener(AlertView alertView) {
    this.alertView = alertView;
  }

  @Override public void onAnimationStart(Animation animation) {
  }

  @Override public void onAnimationEnd(Animation animation) {
    alertView.decorView.post(new AlertViewDismissRunnable(this));
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
