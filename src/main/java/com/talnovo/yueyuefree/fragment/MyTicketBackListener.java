/*
 * Click listener that finishes the activity hosting its MyTicketFragment, closing that screen.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class MyTicketBackListener implements View.OnClickListener {
    final MyTicketFragment fragment;

    MyTicketBackListener(MyTicketFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
