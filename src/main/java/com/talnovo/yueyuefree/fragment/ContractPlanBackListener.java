/*
 * Click listener that finishes the activity hosting its MyContractPlanFragment, so the whole
 * screen closes along with the fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class ContractPlanBackListener implements View.OnClickListener {
    final MyContractPlanFragment fragment;

    ContractPlanBackListener(MyContractPlanFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
