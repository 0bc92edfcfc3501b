/*
 * Handles a tap on a first-spec tag by recording the value and requesting the matching second-spec
 * list and goods data.
 */
package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.view.View;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.GoodsSpecificationParser;

class Spec1TagClickListener implements OnTagClickListener {

    final GoodsSpecCallback owner;

    Spec1TagClickListener(GoodsSpecCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTagClick(View view, int position,
                              FlowLayout parent) {
        owner.owner.selectedSpec1 =owner.owner.spec1Values.get(position);
        GoodsSpecificationParser commoditySpecificationParser=new GoodsSpecificationParser(owner.owner.goodsId,owner.owner.selectedSpec1);
        // The reply goes to spec1Callback, which is a Spec2UpdateCallback that refreshes the size
        // row; context must be an Activity for this cast.
        LoginHelper.login(owner.owner.spec1Callback,commoditySpecificationParser, (Activity) owner.owner.context);
        return true;
    }
}
