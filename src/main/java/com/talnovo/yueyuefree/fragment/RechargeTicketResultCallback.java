/*
 * Handles the ticket response for RechargeTicketFragment after dismissing its loading dialog. A
 * RegisterMessageBean's message is shown as a toast. A MyTicketBean's non-empty certificate list
 * replaces the contents of the shared tickets list, shows ticketList and notifies ticketAdapter.
 * An empty certificate list swaps ticketList for emptyText instead.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyTicketBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class RechargeTicketResultCallback implements LoginCallback {
    final RechargeTicketFragment fragment;

    RechargeTicketResultCallback(final RechargeTicketFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            fragment.loadingDialog.dismiss();
            // A RegisterMessageBean leaves the list and empty-text visibility as they were, and
            // shows only the toast.
            if((element instanceof RegisterMessageBean)){
                String message = ((RegisterMessageBean)element).getMessage();
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            }else{
                // Any response that is not a RegisterMessageBean must be a MyTicketBean with a
                // non-null certificate list, because the cast and size() run without checks.
                List<MyTicketBean.CertificateListEntity> certificateList = ((MyTicketBean)element).getCertificateList();
                if(certificateList.size() > 0){
                    if(fragment.tickets != null){
                        // Calling removeAll with the list itself clears it while keeping the same
                        // list object, which the addAll below then refills.
                        fragment.tickets.removeAll(fragment.tickets);
                    }
                    fragment.ticketList.setVisibility(View.VISIBLE);
                    fragment.emptyText.setVisibility(View.GONE);
                    fragment.tickets.addAll(certificateList);
                    fragment.ticketAdapter.notifyDataSetChanged();
                }else{
                    // On an empty result, tickets keeps its earlier entries, but ticketList is
                    // hidden and emptyText takes its place.
                    fragment.ticketList.setVisibility(View.GONE);
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
