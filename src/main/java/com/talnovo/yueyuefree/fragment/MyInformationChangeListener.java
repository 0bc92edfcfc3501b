/*
 * Click listener that starts RechargeActivity with the recharge extra set to change, and then
 * finishes the current activity.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.RechargeActivity;

class MyInformationChangeListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    MyInformationChangeListener(MyInformationFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent changeIntent = new Intent(fragment.getActivity(), RechargeActivity.class);
        changeIntent.putExtra("recharge", "change");
        fragment.startActivity(changeIntent);
        // Finishing after startActivity means going back from the new screen does not return here.
        fragment.getActivity().finish();
    }
}
