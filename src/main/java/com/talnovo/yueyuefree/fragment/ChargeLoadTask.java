package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Posts what 1 carrying the looked-up name, or what 2 when there is no network. The name is also
 * kept in belongResult.
 */
class ChargeLoadTask implements Runnable {
    final BillChargePhoneWatcher owner;

    ChargeLoadTask(final BillChargePhoneWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (ToastUtil.isNetworkAvailable(owner.fragment.getActivity())) {
            owner.fragment.belongResult = FlowChargeFragment.httpGet(owner.fragment.apiUrl, owner.fragment.belongQuery);
            Message message = new Message();
            message.obj = owner.fragment.belongResult;
            message.what = 1;
            owner.fragment.handler.sendMessage(message);
        } else {
            owner.fragment.handler.sendEmptyMessage(2);
        }
    }
}
