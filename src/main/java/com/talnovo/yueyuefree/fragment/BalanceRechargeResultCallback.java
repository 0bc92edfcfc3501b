/*
 * Handles the entity a LoginCallback delivers for BalanceRechargeFragment. A RegisterMessageBean
 * is checked for a message, and nothing more happens with it. Any other entity is read as a
 * ResultBean, and a non-empty result string makes the fragment show its pay dialog with fixed
 * title and button text.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class BalanceRechargeResultCallback implements LoginCallback{
    final BalanceRechargeFragment fragment;

    BalanceRechargeResultCallback(final BalanceRechargeFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            if((element instanceof RegisterMessageBean)){
                String message = ((RegisterMessageBean)element).getMessage();
                if(!TextUtils.isEmpty(message)){

                }
            }else{
                // Precondition: any entity that is not a RegisterMessageBean must be a ResultBean,
                // because this cast has no type check.
                String status = ((ResultBean)element).getResult();
                if(!TextUtils.isEmpty(status)){
                    fragment.showPayDialog(fragment.getActivity(), "充值成功", "确定");
                }
            }
        }
    }
}
