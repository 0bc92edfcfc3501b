/*
 * Resets LuckyPanActivity's shared isSpinning flag from the callback of an animation.
 */
package com.talnovo.yueyuefree.activity;

import android.view.animation.Animation;

/**
 * Listener of the prize text's fade. When the fade ends the draw is over, so the wheel may be
 * spun again.
 */
class PrizeMessageListener implements Animation.AnimationListener {
    final LuckyPanActivity activity;

    PrizeMessageListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag stays true for the whole animation; the start and repeat callbacks leave it
        // untouched.
        activity.isSpinning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
