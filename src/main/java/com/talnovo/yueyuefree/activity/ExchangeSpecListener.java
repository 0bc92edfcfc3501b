/*
 * Connects the exchange specification dialog to checkout. Dismissing the dialog only closes it,
 * while confirming closes it and opens ConfirmOrderActivity with the chosen goods, spec, quantity
 * and stock.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.view.SpecificationDialog;
import com.talnovo.yueyuefree.view.SpecificationListener;

class ExchangeSpecListener implements SpecificationListener {
    final ExchangeDetailActivity activity;
    final SpecificationDialog dialog;
    final String goodsId;

    ExchangeSpecListener(ExchangeDetailActivity activity, SpecificationDialog dialog, String goodsId) {
        this.activity = activity;
        this.dialog = dialog;
        this.goodsId = goodsId;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    /**
     * Sends the same extras as CommoditySpecListener but no "comorder" extra.
     */
    @Override
    public void onAddToCart(String goodsName, String imageUrl, String colorName, String sizeName, String color, String size, String price, String specId, int buyCount, int stock) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("name", goodsName);
        intent.putExtra("select", imageUrl);
        intent.putExtra("colorname", colorName);
        intent.putExtra("sizename", sizeName);
        intent.putExtra("color", color);
        intent.putExtra("size", size);
        intent.putExtra("price", price);
        intent.putExtra("specid", specId); // spec_id
        // "num" is the quantity chosen in the dialog and "stock" the stock the dialog reported;
        // both are int extras.
        intent.putExtra("num", buyCount); // 购买数量
        intent.putExtra("stock", stock); // 库存
        // goodsId was fixed when the listener was built. tel is read from activity.sellerPhone at
        // tap time, so it is the phone ExchangeDetailDataListener stored, or the activity's
        // earlier value if that reply has not yet arrived.
        intent.putExtra("goods", goodsId);
        intent.putExtra("tel", activity.sellerPhone);
        activity.startActivity(intent);
    }
}
