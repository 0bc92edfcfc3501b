/*
 * Click listener that starts RechargeActivity from MyInformationFragment with the recharge extra
 * set to address. It does not finish the current activity, so the user comes back to it
 * afterwards.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.RechargeActivity;

class MyInformationAddressListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    MyInformationAddressListener(MyInformationFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent addressIntent = new Intent(fragment.getActivity(), RechargeActivity.class);
        addressIntent.putExtra("recharge", "address");
        fragment.startActivity(addressIntent);
    }
}
