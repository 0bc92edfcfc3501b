/*
 * Applies a spec reply to CommoditySpecificationDialog. A RegisterMessageBean's non-empty message
 * is shown as a toast. Any other entity is read as a GoodsSpecificationBean whose size list
 * replaces the dialog's sizes and whose goods entry refreshes spec id, stock, price and name.
 * Unlike SpecificationLoadCallback, it leaves the loading dialog, the image and the colour list
 * untouched.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

class SizeListCallback implements LoginCallback {

  final CommoditySpecificationDialog dialog;

  SizeListCallback(CommoditySpecificationDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * A null entity is ignored; any non-message type must be a GoodsSpecificationBean or the cast
   * below throws ClassCastException.
   */
  @Override public void onEntityReceived(BaseEntity baseEntity) {
    if (baseEntity != null) {
      if (baseEntity instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) baseEntity).getMessage();
        if (!TextUtils.isEmpty(message)) {
          Toast.makeText(dialog.context, message, Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        GoodsSpecificationBean statusEntity = (GoodsSpecificationBean) baseEntity;
        List<String> sizeList = statusEntity.getSpec2();
        // The list is refilled in place, keeping the reference that sizeAdapter was built with.
        // This step is skipped when the current list is empty (no sizeAdapter) or the new one is.
        if (dialog.sizeList.size() > 0 && sizeList.size() > 0) {
          // Passing the list itself to removeAll empties it.
          dialog.sizeList.removeAll(dialog.sizeList);
          dialog.sizeList.addAll(sizeList);
          dialog.sizeAdapter.notifyDataChanged();
          // The first new size becomes the selection, e.g. sizes [S, M] select S; the size
          // FlowLayout's selected positions are not changed here.
          dialog.selectedSize = dialog.sizeList.get(0);
        }
        GoodsSpecificationBean.GoodsEntity goodsEntity = statusEntity.getGoods();
        // specId is always overwritten, even when the size list was not refilled.
        dialog.specId = goodsEntity.getSpec_id();
        dialog.stock = goodsEntity.getStock();
        if (!TextUtils.isEmpty(dialog.stock)) {
          // A stock of "12" gives maxQuantity 12 and shows 库存12件; non-numeric stock makes parseInt
          // throw NumberFormatException.
          dialog.maxQuantity = Integer.parseInt(dialog.stock);
          dialog.stockView.setText("库存" + dialog.stock + "件");
        }
        dialog.price = goodsEntity.getPrice();
        if (!TextUtils.isEmpty(dialog.price)) {
          dialog.priceView.setText(dialog.price + "元");
        }
        dialog.goodsName = goodsEntity.getGoods_name();
        if (!TextUtils.isEmpty(dialog.goodsName)) {
          dialog.goodsNameView.setText(dialog.goodsName);
        }
      }
    }
  }
}
