/*
 * Applies the reply to a first-spec change. A RegisterMessageBean shows its message as a toast,
 * and anything else is read as a GoodsSpecificationBean. The second-spec list is refilled in place
 * and the adapter notified, and the first new value becomes selectedSpec2. specId, stock, price
 * and name are then refreshed. Unlike GoodsSpecCallback, it never touches the loading dialog or
 * the image.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

class Spec2UpdateCallback implements LoginCallback {

    final SpecificationDialog owner;

    Spec2UpdateCallback(SpecificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if(baseEntity!=null){
            if(baseEntity  instanceof RegisterMessageBean){
                String message=((RegisterMessageBean) baseEntity).getMessage();
                if(!TextUtils.isEmpty(message)){
                    Toast.makeText(owner.context,message,Toast.LENGTH_SHORT).show();
                }
            }else{
                GoodsSpecificationBean bean= (GoodsSpecificationBean) baseEntity;
                List<String> spec2Values=bean.getSpec2();
                // spec2Adapter exists only when the initial list was non-empty, so an empty list
                // is left untouched here, and so is the shown list when the new one is empty.
                if(owner.spec2Values.size()>0 && spec2Values.size()>0){
                    // The same list object is cleared and refilled, not reassigned, so it stays
                    // the one that was passed to Spec2TagAdapter when that adapter was built.
                    owner.spec2Values.removeAll(owner.spec2Values);
                    owner.spec2Values.addAll(spec2Values);
                    owner.spec2Adapter.notifyDataChanged();
                    // The new list holds at least one value here.
                    owner.selectedSpec2=owner.spec2Values.get(0);
                }
                GoodsSpecificationBean.GoodsEntity goodsEntity=bean.getGoods();
                // specId, stock and price now describe the new first-spec value and replace what
                // the dialog held.
                owner.specId=goodsEntity.getSpec_id();

                owner.stockText=goodsEntity.getStock();
                if(!TextUtils.isEmpty(owner.stockText)){
                    // stockCount can fall below the current quantity here, and quantity is not
                    // reduced to match.
                    owner.stockCount=Integer.parseInt(owner.stockText);
                    owner.stockView.setText("库存"+owner.stockText+"件");
                }

                owner.priceText=goodsEntity.getPrice();
                if(!TextUtils.isEmpty(owner.priceText)){
                    owner.priceView.setText(owner.priceText+"元");
                }
                owner.goodsName=goodsEntity.getGoods_name();
                if(!TextUtils.isEmpty(owner.goodsName)){
                    owner.goodsNameView.setText(owner.goodsName);
                }
            }

        }
    }
}
