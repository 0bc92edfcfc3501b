/*
 * Performs one animation step of the pull-to-refresh layout for each message a RefreshTimer task
 * sends. It reads and writes the layout's offsets, state and scroller directly. Each step moves
 * the header or footer offset toward zero by a distance that depends on the offset, clamps at the
 * thresholds or at zero, stops the timer when done, and requests a relayout.
 */
package com.talnovo.yueyuefree.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RefreshAnimHandler extends Handler {
    final PullToRefreshLayout layout;

    RefreshAnimHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        //刷新动画移动距离值发生变化
        layout.cancelDistance = (float) (8 + 5 * Math.tan(Math.PI / (double) 2 / layout.getMeasuredHeight() * (layout.headerOffset + Math.abs(layout.footerOffset))));
        // While the pull is not consumed, in state 2 or 4 the offset is pinned to its threshold
        // once it has shrunk to it, and the timer is stopped.
        if(!layout.consumed) {
            if (layout.state == 2 && layout.headerOffset <= layout.headerThreshold) {
                layout.headerOffset = layout.headerThreshold;
                layout.scroller.cancelTask();
            } else if (layout.state == 4 && -layout.footerOffset <= layout.footerThreshold) {
                layout.footerOffset = -layout.footerThreshold;
                layout.scroller.cancelTask();
            }
        }
        if (layout.headerOffset > 0) {
            layout.headerOffset -= layout.cancelDistance;//逐步减少距离，达到动画效果
        } else if (layout.footerOffset < 0) {
            layout.footerOffset += layout.cancelDistance;
        }

        //当达到上下限最小值或者最大值，停止刷新，并到达指令位置
        if (layout.headerOffset < 0) {
            layout.headerOffset = 0;
            layout.pullIcon.clearAnimation();
            // Outside states 2 and 4, the layout returns to state 0 once the header reaches rest.
            if (layout.state != 2 && layout.state != 4)
                layout.setState(0);

            layout.scroller.cancelTask();
            //重新布局
            layout.requestLayout();
        }
        if (layout.footerOffset > 0) {
            layout.footerOffset = 0;
            layout.pullUpIcon.clearAnimation();
            if (layout.state != 2 && layout.state != 4)
                layout.setState(0);
            layout.scroller.cancelTask();
            //重新布局
            layout.requestLayout();
        }

        Log.d("handle", "handle");
        //重新布局
        layout.requestLayout();

        // Stops the timer once both offsets are exactly zero.
        if (layout.headerOffset + Math.abs(layout.footerOffset) == 0f)
            layout.scroller.cancelTask();
    }
}
