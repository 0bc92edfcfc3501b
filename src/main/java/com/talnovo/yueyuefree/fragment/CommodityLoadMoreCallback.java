/*
 * Receives a further page of commodity plans. A server message is shown as a toast; otherwise the
 * new page marker is stored and the goods are appended below those already shown. It dismisses no
 * dialog and adds no category names.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class CommodityLoadMoreCallback implements LoginCallback
{
  final CommodityContractPlanFragment fragment;

  CommodityLoadMoreCallback(CommodityContractPlanFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity entity)
  {
    if (entity != null)
    {
      if (entity instanceof RegisterMessageBean)
      {
        String message = ((RegisterMessageBean) entity).getMessage();
        ToastUtil.showToast(this.fragment.getActivity(), message);
        return;
      }
      CommodityContractPlanBean planBean = (CommodityContractPlanBean) entity;
      // Updating nextPage here lets the next pull-up ask for the following page; an empty marker
      // makes the load-more handler stop.
      this.fragment.nextPage = planBean.getPage();
      List goods = planBean.getGoods();
      this.fragment.goodsList.addAll(goods);
      this.fragment.goodsAdapter.notifyDataSetChanged();
    }
  }
}
