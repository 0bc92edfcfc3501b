/*
 * Click listener that opens RechargeActivity from MyGoldFragment with the value gold under the
 * recharge extra key. The MyInformation listeners use the same key with the values address, change
 * and realname.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.RechargeActivity;

class MyGoldRechargeListener implements View.OnClickListener {
    final MyGoldFragment fragment;

    MyGoldRechargeListener(MyGoldFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), RechargeActivity.class);
        intent.putExtra("recharge", "gold");
        fragment.startActivity(intent);
    }
}
