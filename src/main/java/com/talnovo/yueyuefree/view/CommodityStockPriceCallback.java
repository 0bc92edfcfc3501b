/*
 * Handles the stock-and-price response. A RegisterMessageBean only has its message toasted. Any
 * other entity is read as a CommodityStockPriceBean, and its values are written into the dialog's
 * shared fields and shown.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityStockPriceBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Applies the spec id, stock and price returned for the chosen pair of spec values.
 */
class CommodityStockPriceCallback implements LoginCallback {

  final CommoditySpecificationDialog dialog;

  CommodityStockPriceCallback(CommoditySpecificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onEntityReceived(BaseEntity baseEntity) {
    // A null response changes nothing.
    if (baseEntity != null) {
      if (baseEntity instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) baseEntity).getMessage();
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.showToast(dialog.context, message);
        }
      } else {
        // Any entity that is not a RegisterMessageBean must be a CommodityStockPriceBean, or this
        // cast throws ClassCastException.
        CommodityStockPriceBean statusEntity = (CommodityStockPriceBean) baseEntity;
        dialog.specId = statusEntity.getSpecId();
        dialog.stock = statusEntity.getStock();
        if (!TextUtils.isEmpty(dialog.stock)) {
          // The new stock replaces the quantity ceiling. The current quantity is not changed.
          dialog.maxQuantity = Integer.parseInt(dialog.stock);
          dialog.stockView.setText("库存" + dialog.stock + "件");
        }
        // Concatenation with "" always yields a String, never null. For example, 99.5 becomes
        // "99.5".
        dialog.price = statusEntity.getPrice() + "";
        if (!TextUtils.isEmpty(dialog.price)) {
          dialog.priceView.setText(dialog.price + "元");
        }
      }
    }
  }
}
