/*
 * Turns numeric share-outcome codes posted to this Handler into toasts on ShareToFriendActivity.
 */
package com.talnovo.yueyuefree.activity;

import android.os.Handler;
import android.os.Message;

import com.talnovo.yueyuefree.util.ToastUtil;

class ShareResultHandler extends Handler {
    final ShareToFriendActivity activity;

    ShareResultHandler(ShareToFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 to 4 show a success message for one share target each, 5 reports a cancelled
        // share and 6 a failure. Any other what value is ignored and shows nothing.
        switch (msg.what) {
            case 1:
                ToastUtil.showToast(activity, "QQ空间分享成功");
                break;
            case 2:
                ToastUtil.showToast(activity, "微信分享成功");
                break;
            case 3:
                ToastUtil.showToast(activity, "朋友圈分享成功");
                break;
            case 4:
                ToastUtil.showToast(activity, "QQ分享成功");
                break;
            case 5:
                ToastUtil.showToast(activity, "取消分享");
                break;
            case 6:
                ToastUtil.showToast(activity, "分享失败");
                break;
        }
    }
}
