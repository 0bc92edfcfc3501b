/*
 * Handles the response to MyCheckFragment's spending query. A RegisterMessageBean's message is
 * shown as a toast. A MyCheckBean's spend list replaces the contents of the fragment's spendList
 * in place, and spendAdapter is then notified to redraw.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyCheckBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

class MyCheckResultCallback implements LoginCallback {
    final MyCheckFragment fragment;

    MyCheckResultCallback(final MyCheckFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            // A RegisterMessageBean with an empty message shows nothing.
            if(element instanceof RegisterMessageBean){
                String message = ((RegisterMessageBean)element).getMessage();
                if(!TextUtils.isEmpty(message)){
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }else{
                List<MyCheckBean.SpendListEntity> spendList = ((MyCheckBean)element).getSpendList();
                if(spendList != null){
                    if(fragment.spendList != null){
                        // Calling removeAll with the list itself clears every element but keeps
                        // the same list object, which the addAll below then refills.
                        fragment.spendList.removeAll(fragment.spendList);
                    }
                    fragment.spendList.addAll(spendList);
                    fragment.spendAdapter.notifyDataSetChanged();
                }else{
                    // A null spend list empties the table before the fixed notice is shown, so
                    // results from an earlier period do not stay on screen.
                    fragment.spendList.removeAll(fragment.spendList);
                    fragment.spendAdapter.notifyDataSetChanged();

                    ToastUtil.showToast(fragment.getActivity(), "此时间内没有进行交易");
                }
            }
        }
    }
}
