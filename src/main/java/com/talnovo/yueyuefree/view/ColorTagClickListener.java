/*
 * Handles a tap on a colour tag: stores that colour as the selection and requests the specs for
 * goodsId and that colour, with the reply going to the dialog's sizeCallback.
 */
package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.view.View;

import com.talnovo.yueyuefree.parser.PlanGoodSpecRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;

class ColorTagClickListener implements OnTagClickListener {

  final SpecificationLoadCallback parent;

  ColorTagClickListener(SpecificationLoadCallback parent) {
    this.parent = parent;
  }

  @Override public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
    parent.dialog.selectedColor = parent.dialog.colorList.get(position);
    PlanGoodSpecRequest statusEntityRequest =
        new PlanGoodSpecRequest(parent.dialog.goodsId, parent.dialog.selectedColor);
    LoginHelper.login(parent.dialog.sizeCallback, statusEntityRequest,
        (Activity) parent.dialog.context);
    // Returning true tells the FlowLayout the tap was handled.
    return true;
  }
}
