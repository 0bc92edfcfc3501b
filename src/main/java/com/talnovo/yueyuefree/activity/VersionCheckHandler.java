/*
 * Decides at startup whether StartActivity shows an update dialog or moves on. On message 1 it
 * compares the server version in updateBean with the activity's versionCode.
 */
package com.talnovo.yueyuefree.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * version check handler
 *
 */
class VersionCheckHandler extends Handler {
    final StartActivity activity;

    VersionCheckHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activity.updateBean != null) {
                    int clientVersion = activity.updateBean.getVersionCode();
                    // Only a strictly higher server version prompts: a server version of 5 against
                    // an installed 4 shows the dialog, while 4 against 4 moves straight on.
                    if (clientVersion > activity.versionCode) {
                        String content = activity.updateBean.getDescription();
                        String tip = activity.updateBean.getVersionName();
                        // A newer version that lacks a description or a version name skips the
                        // prompt and moves on.
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(tip)) {
                            activity.showUpdateDialog(activity, content, tip);
                        } else {
                            activity.navigateNext();
                        }
                    } else {
                        activity.navigateNext();
                    }
                } else {
                    activity.navigateNext();
                }
        }
    }
}
