/*
 * Timer task that queues one empty message per run to the given handler, whose thread then does
 * the actual work.
 */
package com.talnovo.yueyuefree.view;

import android.os.Handler;

import java.util.TimerTask;

class SendMessageTask extends TimerTask {
    private Handler handler;
    final RefreshTimer owner;
    public SendMessageTask(RefreshTimer owner,  Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    //run方法里面发送空消息给父线程，让父线程响应
    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
