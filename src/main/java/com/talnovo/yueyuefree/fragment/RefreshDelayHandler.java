/*
 * Ends the pull-to-refresh animation when its delayed message arrives; no data is reloaded here,
 * and the parent listener is stored but not read.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;

import com.talnovo.yueyuefree.view.PullToRefreshLayout;

class RefreshDelayHandler extends Handler
{
  final CommodityPullListener parent;
  final PullToRefreshLayout layout;

  RefreshDelayHandler(CommodityPullListener listener, PullToRefreshLayout pullLayout)
  {
    this.parent = listener;
    this.layout = pullLayout;
  }

  @Override
  public void handleMessage(Message msg)
  {
    this.layout.finishRefresh(0);
  }
}
