/*
 * Spinner listener for PreferentialFragment's isUseFilter. Choosing position 0, 1 or 2 stores that
 * index as a string and resends the ticket query through LoginHelper. Each request uses a new
 * TicketParser that also carries the current typeFilter, so both filters apply together and the
 * fragment's shared callback gets the new list.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.TicketParser;

class PreferentialSubtypeListener implements AdapterView.OnItemSelectedListener {
    final PreferentialFragment fragment;

    PreferentialSubtypeListener(PreferentialFragment f){
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions above 2 change nothing and send no request.
        if(position == 0){
            fragment.isUseFilter = "0";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }else if(position == 1){
            fragment.isUseFilter = "1";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }else if(position == 2){
            fragment.isUseFilter = "2";
            TicketParser parser = new TicketParser(fragment.userId, fragment.userMobile, fragment.typeFilter, fragment.isUseFilter);
            LoginHelper.login(fragment.callback, parser, fragment.loadingDialog, fragment.getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection only resets the filter to 0 and sends no query, so the list on
        // screen stays as it was.
        fragment.isUseFilter = "0";
    }
}
