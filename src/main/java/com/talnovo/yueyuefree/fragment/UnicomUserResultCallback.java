/*
 * Builds UnicomUserFragment's plan list once the MobileUserBean arrives. The bean's list is stored
 * in mobileInfos, and the RecyclerView then gets a vertical LinearLayoutManager. The fragment's
 * header is attached to the RecyclerView, and a new UnicomPlanAdapter over mobileInfos is
 * installed.
 */
package com.talnovo.yueyuefree.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.talnovo.yueyuefree.adapter.UnicomPlanAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class UnicomUserResultCallback implements LoginCallback {
    final UnicomUserFragment fragment;

    UnicomUserResultCallback(UnicomUserFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        MobileUserBean userBean;
        if(element != null){
            userBean = (MobileUserBean)element;
            fragment.mobileInfos = userBean.getList();
        }
        // Everything from here on runs even for a null entity, and then the adapter is built over
        // whatever mobileInfos already held.
        fragment.loadingDialog.dismiss();

        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);

        // The header is attached after the layout manager is set, and each call on this callback
        // attaches it again and builds a new adapter.
        fragment.header.attachTo(fragment.recyclerView);

        fragment.adapter = new UnicomPlanAdapter(fragment.getActivity(), fragment.mobileInfos);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
