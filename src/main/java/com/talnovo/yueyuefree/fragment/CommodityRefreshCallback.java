/*
 * Replaces the shown commodity goods with a fresh first page. After dismissing the wait dialog it
 * toasts any server message; otherwise it stores the new page marker, empties the goods list, and
 * fills it with the returned goods before notifying the adapter.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class CommodityRefreshCallback implements LoginCallback {
    final CommodityContractPlanFragment fragment;

    CommodityRefreshCallback(CommodityContractPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            this.fragment.waitDialog.dismiss();
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                ToastUtil.showToast(this.fragment.getActivity(), message);
                return;
            }
            CommodityContractPlanBean planBean = (CommodityContractPlanBean) entity;
            this.fragment.nextPage = planBean.getPage();
            List goods = planBean.getGoods();
            if (this.fragment.goodsList.size() > 0) {
                // Removing the list from itself empties it, so earlier pages do not stay above the
                // refreshed ones.
                this.fragment.goodsList.removeAll(this.fragment.goodsList);
            }
            this.fragment.goodsList.addAll(goods);
            this.fragment.goodsAdapter.notifyDataSetChanged();
        }
    }
}
