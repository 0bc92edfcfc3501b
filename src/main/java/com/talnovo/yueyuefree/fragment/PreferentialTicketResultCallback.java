/*
 * Handles ticket query responses for PreferentialFragment, which both filter spinners trigger
 * through the fragment's shared callback. A RegisterMessageBean's message is shown as a toast.
 * Otherwise the MyTicketBean's certificate list replaces the contents of the shared tickets list,
 * and ticketAdapter is notified.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyTicketBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class PreferentialTicketResultCallback implements LoginCallback {
    final PreferentialFragment fragment;

    PreferentialTicketResultCallback(final PreferentialFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            // The loading dialog is dismissed for any non-null response, message or data.
            fragment.loadingDialog.dismiss();
            if((element instanceof RegisterMessageBean)){
                String message = ((RegisterMessageBean)element).getMessage();
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(fragment.getActivity(), message);
                }
            }else{
                // Precondition: certificateList must be non-null, because addAll below uses it
                // without a check.
                List<MyTicketBean.CertificateListEntity> certificateList = ((MyTicketBean)element).getCertificateList();
                if(fragment.tickets != null){
                    // There is no empty-state view here, so an empty certificate list just leaves
                    // the list blank.
                    fragment.tickets.removeAll(fragment.tickets);
                }
                fragment.tickets.addAll(certificateList);
                fragment.ticketAdapter.notifyDataSetChanged();
            }
        }
    }
}
