/*
 * Final step of closing an AlertView: detaches the content container from the decor view, clears
 * the isDismissing flag, then notifies the dismiss listener if one is set.
 */
package com.talnovo.yueyuefree.view;

class AlertViewDismissRunnable implements Runnable {

  final AlertViewAnimationListener parent;

  AlertViewDismissRunnable(AlertViewAnimationListener animationListener) {
    this.parent = animationListener;
  }

  @Override public void run() {
    parent.alertView.decorView.removeView(parent.alertView.contentContainer);
    parent.alertView.isDismissing = false;
    if (parent.alertView.onDismissListener != null) {
      parent.alertView.onDismissListener.onResult(parent.alertView);
    }
  }
}
