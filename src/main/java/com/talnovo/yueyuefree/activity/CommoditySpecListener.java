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
     * Extra keys do not match the parameter names: "name" holds the image URL, "select" the price,
     * "price" the promoted price. ConfirmOrderActivity must read them under these keys.
     */
    @Override
    public void onAddToCart(String imageUrl, String price, String color, String size, String colorValue, String sizeValue, String promotePrice, String specId, int buyCount, int stock) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("name", imageUrl);
        intent.putExtra("select", price);
        intent.putExtra("colorname", color);
        intent.putExtra("sizename", size);
        intent.putExtra("color", colorValue);
        intent.putExtra("size", sizeValue);
        intent.putExtra("price", promotePrice);
        intent.putExtra("specid", specId); // spec_id
        intent.putExtra("num", buyCount); // 购买数量
        intent.putExtra("stock", stock); // 库存
        intent.putExtra("goods", goodsId);
        intent.putExtra("tel", activity.sellerPhone);
        // Only this path sets "comorder" to "yes"; ExchangeSpecListener sends the same extras
        // without it.
        intent.putExtra("comorder", "yes");
        activity.startActivity(intent);
    }
}
