/*
 * Reacts to a category spinner choice by storing the chosen category id on the shared plan
 * fragment. Once the fragment's loaded flag is set, it requests the plan list again with that id
 * and the fragment's current sort order.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.YbshopPlansRequest;

class CategorySelectListener implements AdapterView.OnItemSelectedListener {
    final CommodityContractPlanFragment fragment;

    CategorySelectListener(CommodityContractPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 第0项为“全部”，其余对应分类列表中的前一项
        if (position == 0) {
            fragment.categoryId = "";
        } else {
            // Position 3 maps to categoryList index 2, because the spinner's extra first entry
            // shifts every index by one.
            fragment.categoryId = fragment.categoryList.get(position - 1).getCate_id();
        }
        if (fragment.typesLoaded) {
            YbshopPlansRequest planParser = new YbshopPlansRequest(fragment.categoryId,
                    fragment.sortOrder,"");
            LoginHelper.login(fragment.goodsCallback, planParser, fragment.waitDialog, fragment.getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        fragment.categoryId = "";
    }
}
