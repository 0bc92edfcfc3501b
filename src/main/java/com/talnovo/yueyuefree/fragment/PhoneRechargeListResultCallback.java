/*
 * Fills PhoneRechargeListFragment's bills from a PhoneExchangeBean response. It dismisses the
 * loading dialog, replaces the contents of the shared bills list in place and then notifies the
 * adapter.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PhoneExchangeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

class PhoneRechargeListResultCallback implements LoginCallback {
    final PhoneRechargeListFragment fragment;

    PhoneRechargeListResultCallback(final PhoneRechargeListFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            fragment.loadingDialog.dismiss();
            List<PhoneExchangeBean.BillListEntity> billList = ((PhoneExchangeBean)element).getBillList();
            // A null bill list leaves the bills already shown unchanged. Any non-null list, even
            // an empty one, replaces them.
            if(billList != null){
                if(fragment.bills != null){
                    fragment.bills.removeAll(fragment.bills);
                }
                fragment.bills.addAll(billList);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
