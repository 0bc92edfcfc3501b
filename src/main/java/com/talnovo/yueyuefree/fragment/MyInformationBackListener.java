/*
 * Click listener that finishes the activity hosting its MyInformationFragment, closing that screen
 * and the fragment with it.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class MyInformationBackListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    MyInformationBackListener(MyInformationFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
