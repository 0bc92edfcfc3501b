/*
 * Handles the dialog's close and add-to-cart buttons by forwarding them to the
 * SpecificationListener set on the dialog.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;

class SpecDialogClickListener implements View.OnClickListener {

    final SpecificationDialog owner;

    SpecDialogClickListener(SpecificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                owner.listener.onDismiss();
                break;
            case R.id.btn_add_good:
                // The name is read from the visible label, not from the goodsName field.
                String goodsName = owner.goodsNameView.getText().toString()
                        .trim();
                // spec2Values is assigned only when the first reply had a non-empty first list, so
                // these checks also stop a tap before that reply arrives.
                if (owner.spec1Values == null
                        || owner.spec2Values == null) {
                    ToastUtil
                            .showToast(owner.context, "请选择商品");
                    return;
                }
                // Unset choices default to the first value of each list, which is the usual case
                // for the second spec because the first load never sets it.
                if(TextUtils.isEmpty(owner.selectedSpec1)){
                    owner.selectedSpec1=owner.spec1Values.get(0);
                }
                if(TextUtils.isEmpty(owner.selectedSpec2)){
                    owner.selectedSpec2=owner.spec2Values.get(0);
                }

                // The listener receives the label name, the image, the spec names and chosen
                // values, the price text, specId, the chosen quantity and the stock limit.
                owner.listener.onAddToCart(goodsName,owner.imageUrl, owner.spec1Name,owner.spec2Name, owner.selectedSpec1,owner.selectedSpec2, owner.priceText,owner.specId, owner.quantity, owner.stockCount);
                break;
        }
    }
}
