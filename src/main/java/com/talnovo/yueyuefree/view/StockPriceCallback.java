/*
 * Applies the reply to a second-spec check. A RegisterMessageBean shows its message, and anything
 * else is read as a CommodityStockPriceBean whose specId, stock and price replace the dialog's
 * values and labels.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityStockPriceBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class StockPriceCallback implements LoginCallback {

    final SpecificationDialog owner;

    StockPriceCallback(SpecificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if(baseEntity!=null){
            if(baseEntity  instanceof RegisterMessageBean){
                String message=((RegisterMessageBean) baseEntity).getMessage();
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(owner.context,message);
                }
            }else{
                CommodityStockPriceBean bean= (CommodityStockPriceBean) baseEntity;
                // The add button sends this specId, so the cart gets the pair that was checked
                // last.
                owner.specId=bean.getSpecId();
                owner.stockText=bean.getStock();
                if(!TextUtils.isEmpty(owner.stockText)){
                    owner.stockCount=Integer.parseInt(owner.stockText);
                    owner.stockView.setText("库存"+owner.stockText+"件");
                }
                // The price is turned into text by string concatenation before it is shown with
                // the yuan suffix.
                owner.priceText=bean.getPrice()+"";
                if(!TextUtils.isEmpty(owner.priceText)){
                    owner.priceView.setText(owner.priceText+"元");
                }
            }
        }
    }
}
