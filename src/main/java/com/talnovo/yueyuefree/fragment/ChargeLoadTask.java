package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.os.Message;

import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Posts what 1 carrying the looked-up name, or what 2 when there is no network. The name is also
 * kept in pendingName.
 */
class ChargeLoadTask implements Runnable {
    final BillChargePhoneWatcher owner;

    ChargeLoadTask(final BillChargePhoneWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (ToastUtil.isNetworkAvailable((Context) owner.f.getActivity())) {
            owner.f.pendingName = FlowChargeFragment.httpGet(owner.f.apiUrl, owner.f.pendingNumber);
            Message message = new Message();
            message.obj = owner.f.pendingName;
            message.what = 1;
            owner.f.handler.sendMessage(message);
        } else {
            owner.f.handler.sendEmptyMessage(2);
        }
    }
}
