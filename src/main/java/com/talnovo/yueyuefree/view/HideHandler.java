/*
 * On any message, whatever its contents, sets the layout's state to 5 and then starts its
 * scrolling.
 */
package com.talnovo.yueyuefree.view;

import android.os.Handler;
import android.os.Message;

class HideHandler extends Handler {
    final PullToRefreshLayout layout;

    HideHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.setState(5);
        layout.startScrolling();
    }
}
