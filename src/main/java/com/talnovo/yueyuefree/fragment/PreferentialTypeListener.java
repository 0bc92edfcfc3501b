/*
 * Spinner listener for PreferentialFragment's typeFilter. Positions 0 to 3 are stored as the
 * filter string, and the ticket query is resent through LoginHelper. Each request uses a new
 * TicketParser that also carries the current isUseFilter, and the results go to the fragment's
 * shared callback.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.TicketParser;

class PreferentialTypeListener implements AdapterView.OnItemSelectedListener {
    final PreferentialFragment fragment;

    PreferentialTypeListener(PreferentialFragment f){
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position == 0){
            fragment.typeFilter = "0";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            // Position 0 uses the LoginHelper.login overload without the loading dialog, while
            // positions 1 to 3 pass fragment.loadingDialog.
            LoginHelper.login(fragment.callback, parser, fragment.getActivity());
        }else if(position == 1){
            fragment.typeFilter = "1";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }else if(position == 2){
            fragment.typeFilter = "2";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }else if(position == 3){
            fragment.typeFilter = "3";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection resets typeFilter to 0 without sending a query, so the list on
        // screen is unchanged.
        fragment.typeFilter = "0";
    }
}
