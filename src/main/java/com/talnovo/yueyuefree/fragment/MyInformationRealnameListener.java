/*
 * Click listener that starts RechargeActivity from MyInformationFragment with the recharge extra
 * set to realname. The current activity stays open, so the user comes back to it afterwards.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.RechargeActivity;

class MyInformationRealnameListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    MyInformationRealnameListener(MyInformationFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent realnameIntent = new Intent(fragment.getActivity(), RechargeActivity.class);
        realnameIntent.putExtra("recharge", "realname");
        fragment.startActivity(realnameIntent);
    }
}
