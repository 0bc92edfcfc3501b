/*
 * Handles a tap on a second-spec tag by recording the value and sending a stock and price check
 * for the current pair of values.
 */
package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.CommoditySpecCheckParser;

class Spec2TagClickListener implements OnTagClickListener {

    final GoodsSpecCallback owner;

    Spec2TagClickListener(GoodsSpecCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        owner.owner.selectedSpec2 =owner.owner.spec2Values.get(position);
        // selectedSpec1 is either the tag tapped earlier or the first value set when the dialog
        // loaded; the reply goes to spec2Callback, which is a StockPriceCallback.
        CommoditySpecCheckParser commoditySpecCheckParser=new CommoditySpecCheckParser(owner.owner.selectedSpec1,owner.owner.selectedSpec2,owner.owner.goodsId);
        LoginHelper.login(owner.owner.spec2Callback,commoditySpecCheckParser, (Activity) owner.owner.context);
        return true;
    }
}
