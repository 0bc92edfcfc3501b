/*
 * Handles the first specification reply for SpecificationDialog by writing the goods data straight
 * into the dialog's package-visible fields and views. A RegisterMessageBean reply only shows its
 * message, and any other non-null reply is read as a GoodsSpecificationBean. That reply fills the
 * name, price, stock and spec labels. It then binds the first spec list to colorTagFlow and the
 * second to sizeTagFlow, preselects position 0 in each and attaches click listeners that send the
 * follow-up requests. The adapters and listeners get this callback and reach the dialog through
 * its owner field.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.HashSet;
import java.util.Set;

class GoodsSpecCallback implements LoginCallback {

    final SpecificationDialog owner;

    GoodsSpecCallback(SpecificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if(baseEntity!=null){
            // The loading dialog is dismissed for both reply kinds, but not when the entity is
            // null.
            owner.loadingDialog.dismiss();
            if(baseEntity  instanceof RegisterMessageBean){
                String message=((RegisterMessageBean) baseEntity).getMessage();
                if(!TextUtils.isEmpty(message)){
                    Toast.makeText(owner.context,message,Toast.LENGTH_SHORT).show();
                }
            }else{
                owner.specBean= (GoodsSpecificationBean) baseEntity;
                GoodsSpecificationBean.GoodsEntity goodsEntity=owner.specBean.getGoods();

                // specId is what the add button later sends, and later spec replies overwrite it.
                owner.specId=goodsEntity.getSpec_id();

                owner.imageUrl=goodsEntity.getDefault_image();
                if(!TextUtils.isEmpty(owner.imageUrl)){
                    BitmapUtils fb = new BitmapUtils(owner.context);
                    fb.display(owner.specImage, owner.imageUrl);
                }
                owner.goodsName=goodsEntity.getGoods_name();
                if(!TextUtils.isEmpty(owner.goodsName)){
                    owner.goodsNameView.setText(owner.goodsName);
                }
                owner.priceText=goodsEntity.getPrice();
                if(!TextUtils.isEmpty(owner.priceText)){
                    // Price is shown with the yuan suffix, so "12.5" becomes "12.5元".
                    owner.priceView.setText(owner.priceText+"元");
                }
                owner.payView.setText("兑换券");
                owner.stockText=goodsEntity.getStock();
                if(!TextUtils.isEmpty(owner.stockText)){
                    // The stock must be a decimal integer string, because parseInt reads it;
                    // stockCount then bounds the quantity stepper in SpecificationDialog.onClick.
                    owner.stockCount=Integer.parseInt(owner.stockText);
                    owner.stockView.setText("库存"+owner.stockText+"件");
                }
                owner.spec1Name=goodsEntity.getSpec_name_1();
                if(!TextUtils.isEmpty(owner.spec1Name)){
                    owner.colorValueView.setText(owner.spec1Name);
                }
                owner.spec2Name=goodsEntity.getSpec_name_2();

                // The second spec label and its tag row are made visible only when a second spec
                // name exists; otherwise they keep the visibility set by the layout.
                if(!TextUtils.isEmpty(owner.spec2Name)){
                    owner.sizeValueView.setText(owner.spec2Name);
                    owner.sizeValueView.setVisibility(View.VISIBLE);
                    owner.sizeTagFlow.setVisibility(View.VISIBLE);
                }

                owner.spec1Values=owner.specBean.getSpec1();
                // With an empty first list nothing is bound, selectedSpec1 stays null and the
                // second list is never read, so spec2Values and spec2Adapter stay null.
                if(owner.spec1Values.size()>=1){
                    owner.selectedSpec1=owner.spec1Values.get(0);

                    owner.colorTagFlow.setAdapter(new Spec1TagAdapter(this, owner.context, owner.spec1Values));
                    final Set<Integer> spec1Set=new HashSet<>();
                    spec1Set.add(0);
                    owner.colorTagFlow.setSelectedPositions(spec1Set,true);
                    owner.colorTagFlow.setOnTagClickListener(new Spec1TagClickListener(this));
                    owner.spec2Values=owner.specBean.getSpec2();
                    // spec2Adapter is created only here and only for a non-empty list, which
                    // Spec2UpdateCallback relies on before it calls notifyDataChanged.
                    if(owner.spec2Values.size()>=1){
                        owner.spec2Adapter=new Spec2TagAdapter(this, owner.context, owner.spec2Values);
                        owner.sizeTagFlow.setAdapter(owner.spec2Adapter);

                        final Set<Integer> spec2Set=new HashSet<>();
                        spec2Set.add(0);
                        // The first size tag is preselected, but selectedSpec2 is not assigned
                        // here, so the add button falls back to the first value until a tag is
                        // tapped or a spec1 reply sets it.
                        owner.sizeTagFlow.setSelectedPositions(spec2Set,true);

                        owner.sizeTagFlow.setOnTagClickListener(new Spec2TagClickListener(this));
                    }
                }
            }
        }
    }
}
