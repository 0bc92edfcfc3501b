/*
 * Opens MemberCenterActivity from the voucher adapter's context with the extra MemberCenter=order.
 * It then finishes that context when it is an Activity.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.MemberCenterActivity;

class MemberCenterClickListener implements View.OnClickListener {
    final VoucherAdapter owner;
    MemberCenterClickListener(VoucherAdapter owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context,MemberCenterActivity.class);
        intent.putExtra("MemberCenter","order");
        owner.context.startActivity(intent);
        // The cast is guarded because only an Activity context has a screen to finish.
        if (owner.context instanceof Activity) {
            ((Activity) owner.context).finish();
        }
    }
}
