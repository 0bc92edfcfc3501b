/*
 * Finishes the activity that hosts the real-name fragment whenever the view this listener is
 * attached to is clicked.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AddRealnameFragment fragment;

    FinishClickListener(AddRealnameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
