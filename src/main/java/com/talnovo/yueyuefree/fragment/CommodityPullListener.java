/*
 * Reacts to the pull-to-refresh layout by scheduling work three seconds later: a refresh only ends
 * the refresh animation, while a load-more requests the next page.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.PullToRefreshLayout;
import com.talnovo.yueyuefree.view.RefreshListener;

public class CommodityPullListener implements RefreshListener
{
  final CommodityContractPlanFragment fragment;

  public CommodityPullListener(CommodityContractPlanFragment fragment) {this.fragment = fragment;}

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
  {
    // A new Handler is created for each pull; the delay is in milliseconds.
    new RefreshDelayHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 3000L);
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
  {
    new LoadMoreDelayHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 3000L);
  }
}
