/*
 * Connects the commodity specification dialog to checkout. Closing the dialog only dismisses it,
 * while confirming a choice dismisses it and opens ConfirmOrderActivity with the chosen goods,
 * spec, quantity, stock, goods id and seller phone. The goods id is fixed when the listener is
 * built, but the phone is read from the activity at the moment the user confirms.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.view.CommoditySpecificationDialog;
import com.talnovo.yueyuefree.view.SpecificationDialogListener;

class CommoditySpecListener implements SpecificationDialogListener{
    final CommodityDetailActivity activity;
    final CommoditySpecificationDialog dialog;
    final String goodsId;

    CommoditySpecListener(CommodityDetailActivity activity, CommoditySpecificationDialog dialog, String goodsId) {
        this.activity = activity;
        this.dialog = dialog;
        this.goodsId = goodsId;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }

    /**
     * ConfirmOrderActivity reads these extras under the same keys; "select" carries the image URL.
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
        intent.putExtra("num", buyCount); // 购买数量
        // "num" is the quantity picked in the dialog and "stock" the stock the dialog reported;
        // both go in as int extras.
        intent.putExtra("stock", stock); // 库存
        intent.putExtra("goods", goodsId);
        intent.putExtra("tel", activity.sellerPhone);
        // "comorder" set to "yes" is sent only from this commodity path; the exchange path sends
        // the same extras without it.
        intent.putExtra("comorder", "yes");
        activity.startActivity(intent);
    }
}
