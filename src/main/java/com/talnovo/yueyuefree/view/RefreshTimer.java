/*
 * Wraps one java.util.Timer with at most one active SendMessageTask. schedule replaces any running
 * task with one that fires at once and then every period milliseconds, posting to the given
 * handler, and cancelTask stops it.
 */
package com.talnovo.yueyuefree.view;

import android.os.Handler;

import java.util.Timer;

class RefreshTimer {
    final PullToRefreshLayout layout;
    private Timer timer;
    private SendMessageTask task;
    private Handler handler;

    public RefreshTimer(PullToRefreshLayout layout, Handler handler) {
        this.layout = layout;
        this.handler = handler;
        timer = new Timer();
    }

    public void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void schedule(long period) {
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new SendMessageTask(this, handler);
        timer.schedule(task, 0, period);
    }

}
