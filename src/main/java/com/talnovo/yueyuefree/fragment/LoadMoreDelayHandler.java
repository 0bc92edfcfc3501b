/*
 * Runs three seconds after a pull-up on the commodity list, reading its state through the owning
 * pull listener's fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.YbshopPlansRequest;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.PullToRefreshLayout;

class LoadMoreDelayHandler extends Handler
{
  final CommodityPullListener parent;
  final PullToRefreshLayout layout;

  LoadMoreDelayHandler(CommodityPullListener listener, PullToRefreshLayout pullLayout)
  {
    this.parent = listener;
    this.layout = pullLayout;
  }

  @Override
  public void handleMessage(Message msg)
  {
    // an empty page marker means the last page has already been loaded
    if (!TextUtils.isEmpty(parent.fragment.nextPage))
    {
      // The request combines the current category, sort order and stored page marker, and its
      // reply goes to pageCallback, which appends the goods. finishLoad(0) is called at once in
      // both branches, without waiting for that reply.
      YbshopPlansRequest plansRequest = new YbshopPlansRequest(parent.fragment.categoryId, parent.fragment.sortOrder, parent.fragment.nextPage);
      LoginHelper.login(parent.fragment.pageCallback, plansRequest, parent.fragment.getActivity());
      this.layout.finishLoad(0);
      return;
    } else
    {
      // With no page marker left, a toast tells the user there is nothing more.
      ToastUtil.showToast(parent.fragment.getActivity(), "没有更多了！");
      this.layout.finishLoad(0);
    }
  }
}
