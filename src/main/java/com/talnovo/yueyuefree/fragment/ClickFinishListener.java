package com.talnovo.yueyuefree.fragment;

import android.view.View;

class ClickFinishListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ClickFinishListener(final ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click calls finish on whatever getActivity() returns, with no confirmation.
     */
    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
