/*
 * Receives the MyContractPlanBean from a LoginCallback and dismisses the fragment's loading
 * dialog. It then switches MyContractPlanFragment between its plan list and its empty image,
 * depending on whether the account list has any entries.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

import com.talnovo.yueyuefree.adapter.AccountPlanAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyContractPlanBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

class ContractPlanResultCallback implements LoginCallback {
    final MyContractPlanFragment fragment;

    ContractPlanResultCallback(final MyContractPlanFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            // The dialog is dismissed only when an entity arrives, so a null entity leaves it
            // showing.
            fragment.loadingDialog.dismiss();
            List<MyContractPlanBean.AccListEntity> accList = ((MyContractPlanBean)element).getAccList();
            if(accList.size() > 0){
                fragment.planListView.setVisibility(View.VISIBLE);
                fragment.emptyImage.setVisibility(View.GONE);
                // Each response builds a new AccountPlanAdapter that replaces the previous one
                // instead of updating it in place.
                fragment.planAdapter = new AccountPlanAdapter(fragment.getActivity(), accList);
                fragment.planListView.setAdapter(fragment.planAdapter);
            }
            if(accList.size() < 1){
                fragment.planListView.setVisibility(View.GONE);
                fragment.emptyImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
