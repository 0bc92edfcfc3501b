/*
 * Supplies a new, empty FrameLayout each time its view is created. The view has no layout
 * resource, state or requests.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * RechargeActivity mode "buy". Nothing sends that mode and nothing in the code tells what the
 * screen was for, so it shows an empty view.
 */
public class BuyCarFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
