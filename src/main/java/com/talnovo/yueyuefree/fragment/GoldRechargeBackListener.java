/*
 * Closes the hosting activity when the back view is clicked, without touching any fragment state.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class GoldRechargeBackListener implements View.OnClickListener {
    final GoldRechargeFragment fragment;

    GoldRechargeBackListener(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
