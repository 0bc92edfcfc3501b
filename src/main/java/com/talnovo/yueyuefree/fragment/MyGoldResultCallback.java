/*
 * Shows the gold balance from a MyGoldBean response in MyGoldFragment's goldAmountText.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyGoldBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class MyGoldResultCallback implements LoginCallback {
    final MyGoldFragment fragment;

    MyGoldResultCallback(final MyGoldFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            String amount = ((MyGoldBean)element).getYuanBao();
            // A null or empty amount leaves the text already on screen. This callback never
            // touches a loading dialog.
            if(!TextUtils.isEmpty(amount)){
                fragment.goldAmountText.setText(amount);
            }
        }
    }
}
