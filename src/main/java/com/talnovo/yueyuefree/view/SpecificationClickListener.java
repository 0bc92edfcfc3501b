/*
 * Passes close and add-to-cart actions of CommoditySpecificationDialog up to its
 * SpecificationDialogListener. Before adding, it fills in a default colour and size when none was
 * picked.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Handles the close and add buttons of CommoditySpecificationDialog, told apart by view id.
 */
class SpecificationClickListener implements View.OnClickListener {

  final CommoditySpecificationDialog dialog;

  SpecificationClickListener(CommoditySpecificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close_dialog:
        // Only notifies the listener; the dialog is not dismissed here.
        dialog.listener.onClose();
        break;
      case R.id.btn_add_good:
        // Read from the view rather than the goodsName field, trimmed of surrounding spaces.
        String goodsName = dialog.goodsNameView.getText().toString().trim();
        // SpecificationLoadCallback sets sizeList only when at least one colour exists. While
        // either list is null, a toast is shown instead of adding.
        if (dialog.colorList == null || dialog.sizeList == null) {
          ToastUtil.showToast(dialog.context, "请选择商品");
        } else {
          if (TextUtils.isEmpty(dialog.selectedColor)) {
            // Fallbacks take the first entry, e.g. colours [red, blue] with none chosen send red;
            // an empty list here makes get(0) throw IndexOutOfBoundsException.
            dialog.selectedColor = dialog.colorList.get(0);
          }
          if (TextUtils.isEmpty(dialog.selectedSize)) {
            dialog.selectedSize = dialog.sizeList.get(0);
          }
          // quantity and maxQuantity are passed on as stored, with no comparison between them
          // here.
          dialog.listener.onAddToCart(goodsName, dialog.imageUrl, dialog.colorSpecName,
              dialog.sizeSpecName, dialog.selectedColor, dialog.selectedSize, dialog.price,
              dialog.specId, dialog.quantity, dialog.maxQuantity);
        }
        break;
      default:
        break;
    }
  }
}
