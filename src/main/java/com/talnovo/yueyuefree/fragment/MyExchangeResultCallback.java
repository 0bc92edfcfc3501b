/*
 * Fills MyExchangeFragment's goods list from a MyExchangeGoodsBean response. It dismisses the
 * loading dialog, replaces the contents of the shared goodsList and then notifies goodsAdapter.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyExchangeGoodsBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

class MyExchangeResultCallback implements LoginCallback {
    final MyExchangeFragment fragment;

    MyExchangeResultCallback(final MyExchangeFragment f){
        fragment = f;
    }

    @Override
    public void onEntityReceived(BaseEntity element) {
        if(element != null){
            fragment.loadingDialog.dismiss();
            List<MyExchangeGoodsBean.GoodListEntity> goodsList = ((MyExchangeGoodsBean)element).getGoodList();
            // A null goods list leaves the items already shown untouched. Any non-null list, even
            // an empty one, replaces them.
            if(goodsList != null){
                if(fragment.goodsList != null){
                    fragment.goodsList.removeAll(fragment.goodsList);
                }
                fragment.goodsList.addAll(goodsList);
                fragment.goodsAdapter.notifyDataSetChanged();
            }
        }
    }
}
