package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

/**
 * Handles a reload of the goods list and replaces its contents instead of appending.
 */
class CommodityRefreshCallback implements LoginCallback {
    final CommodityContractPlanFragment fragment;

    CommodityRefreshCallback(CommodityContractPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity paramBaseEntity) {
        if (paramBaseEntity != null) {
            // The dialog is stopped before the type check, so an error reply also ends the loading
            // state.
            this.fragment.waitDialog.dismiss();
            if ((paramBaseEntity instanceof RegisterMessageBean)) {
                String str = ((RegisterMessageBean) paramBaseEntity).getMessage();
                ToastUtil.showToast(this.fragment.getActivity(), str);
                return;
            }
            CommodityContractPlanBean localCommodityContractPlanBean = (CommodityContractPlanBean) paramBaseEntity;
            // Resets the page marker so the next load-more continues from this response.
            this.fragment.selectedType = localCommodityContractPlanBean.getPage();
            List localList = localCommodityContractPlanBean.getGoods();
            if (this.fragment.goodsList.size() > 0) {
                // Removing the list from itself empties it before the fresh page is added.
                this.fragment.goodsList.removeAll(this.fragment.goodsList);
            }
            this.fragment.goodsList.addAll(localList);
            this.fragment.goodsAdapter.notifyDataSetChanged();
        }
    }
}
