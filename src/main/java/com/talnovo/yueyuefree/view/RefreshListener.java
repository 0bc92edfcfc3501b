/*
 * Two callbacks, one for refresh and one for load-more, each receiving the PullToRefreshLayout
 * concerned.
 */
package com.talnovo.yueyuefree.view;

public interface RefreshListener {
    void onRefresh(PullToRefreshLayout pullToRefreshLayout);

    void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
