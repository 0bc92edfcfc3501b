/*
 * Receives close and add-to-cart events from SpecificationClickListener, the latter carrying the
 * chosen spec, price and quantity bounds.
 */
package com.talnovo.yueyuefree.view;

public interface SpecificationDialogListener {
  void onClose();
  void onAddToCart(String goodsName, String imageUrl, String colorSpecName, String sizeSpecName,
      String selectedColor, String selectedSize, String price, String specId, int quantity,
      int maxQuantity);
}
