/*
 * Handles the reply for the first page of the commodity plan screen. It dismisses the wait dialog
 * and marks both types and goods as loaded, then either toasts a server message or fills the
 * category tab names and the goods list from the returned plan. The page marker stored in nextPage
 * is what the load-more handler later sends to fetch the next page.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class CommodityFirstPageCallback implements LoginCallback {
    final CommodityContractPlanFragment fragment;

    CommodityFirstPageCallback(CommodityContractPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            this.fragment.waitDialog.dismiss();
            // Both flags are set before the message check, so a server message still counts as
            // loaded.
            this.fragment.typesLoaded = true;
            this.fragment.goodsLoaded = true;
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                ToastUtil.showToast(this.fragment.getActivity(), message);
                return;
            }
            CommodityContractPlanBean planBean = (CommodityContractPlanBean) entity;
            this.fragment.categoryList = planBean.getCateGory();
            // The "all" entry goes in first so it sits at position zero, ahead of every category
            // name; typeNames is appended to without clearing.
            this.fragment.typeNames.add("全部");
            if (this.fragment.categoryList != null) {
                for (int i = 0; i < this.fragment.categoryList.size(); i++) {
                    String cateName = this.fragment.categoryList.get(i).getCate_name();
                    this.fragment.typeNames.add(cateName);
                }
            }
            this.fragment.typeAdapter.notifyDataSetChanged();
            this.fragment.nextPage = planBean.getPage();
            List goods = planBean.getGoods();
            // Goods are appended to whatever the list already holds rather than replacing it.
            this.fragment.goodsList.addAll(goods);
            this.fragment.goodsAdapter.notifyDataSetChanged();
        }
    }
}
