/*
 * Sends the user from the lucky wheel screen to LoginActivity, leaving the wheel screen on the
 * back stack.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.view.View;

class LuckyPanLoginClickListener implements View.OnClickListener{
    final LuckyPanActivity activity;

    LuckyPanLoginClickListener(LuckyPanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
