/*
 * Maps a sort spinner choice to a sort code on the shared plan fragment. Once the fragment's
 * goods-loaded flag is set, it requests the plans again with the current category and that code.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.YbshopPlansRequest;

 class SortSelectListener implements AdapterView.OnItemSelectedListener {
    final CommodityContractPlanFragment fragment ;

    SortSelectListener(CommodityContractPlanFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 clears the order, positions 1 to 3 map to "3", "2" and "1", and any higher
        // position keeps the previous value.
        if (position == 0) {
            fragment.sortOrder = "";
        } else if (position == 1) {
            fragment.sortOrder = "3";
        } else if (position == 2) {
            fragment.sortOrder = "2";
        } else if (position == 3) {
            fragment.sortOrder = "1";
        }
        if (fragment.goodsLoaded) {
            YbshopPlansRequest planRequest = new YbshopPlansRequest(fragment.categoryId,
                    fragment.sortOrder,"");
            LoginHelper.login(fragment.goodsCallback, planRequest, fragment.waitDialog, fragment.getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        fragment.sortOrder = "";
    }
}
