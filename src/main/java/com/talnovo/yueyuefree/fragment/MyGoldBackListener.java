/*
 * Click listener that finishes the activity hosting its MyGoldFragment, closing that screen.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class MyGoldBackListener implements View.OnClickListener {
    final MyGoldFragment fragment;

    MyGoldBackListener(MyGoldFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
