/*
 * Click listener that finishes the activity hosting its MyOrderFragment, closing that screen.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class MyOrderBackListener implements View.OnClickListener {
    final MyOrderFragment fragment;

    MyOrderBackListener(MyOrderFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
