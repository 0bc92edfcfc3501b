/*
 * Receives the dialog's close request, and the chosen goods data when the add button is tapped.
 */
package com.talnovo.yueyuefree.view;

public interface SpecificationListener {

	void onDismiss();

	void onAddToCart(String goodsName, String imageurl, String styleName, String styleValue, String colorName, String colorValue, String price, String specificationId, int count, int stockCount);

}
