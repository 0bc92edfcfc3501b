/*
 * Ends the guide screens. It records "is_lead" as true in preferences, then opens MainActivity and
 * finishes the guide so that Back does not return to it.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener{
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sp.edit().putBoolean("is_lead", true).commit();//锁定引导页已引导过的标识。

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
