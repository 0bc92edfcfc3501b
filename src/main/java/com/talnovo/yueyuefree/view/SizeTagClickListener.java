package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.view.View;

import com.talnovo.yueyuefree.parser.CommoditySpecPlanParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class SizeTagClickListener implements OnTagClickListener {

  final SpecificationLoadCallback parent;

  SizeTagClickListener(SpecificationLoadCallback parent) {
    this.parent = parent;
  }

  /**
   * Records the tapped size and requests stock and price for the current pair of selectedColor and
   * selectedSize. CommodityStockPriceCallback applies the reply.
   */
  @Override public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
    parent.dialog.selectedSize = parent.dialog.sizeList.get(position);
    CommoditySpecPlanParser specPlanParser =
        new CommoditySpecPlanParser(parent.dialog.selectedColor, parent.dialog.selectedSize,
            parent.dialog.goodsId);
    LoginHelper.login(parent.dialog.stockCallback, specPlanParser,
        (Activity) parent.dialog.context);
    return true;
  }
}
