/*
 * Same body as HideHandler: any message sets the layout's state to 5 and then starts its
 * scrolling.
 */
package com.talnovo.yueyuefree.view;

import android.os.Handler;
import android.os.Message;

class ResetHandler extends Handler {
    final PullToRefreshLayout layout;

    ResetHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.setState(5);
        layout.startScrolling();
    }
}
