/*
 * Result callback for ContractPlanListAdapter's phone-entry alert. It hides the keyboard first.
 * For results from that alert view, it then either validates the typed number and starts
 * LoginHelper.login with a BuyPlanRequestParser, or shows a toast. On each path for that alert,
 * AlertView.canDismiss is set to tell the dialog whether it may close: true after a request or
 * position -1, false after empty or malformed input.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.ObjectIntCallback;

class PhoneInputDialogListener implements ObjectIntCallback {
    final ContractPlanListAdapter adapter;
    final MobileUserBean.MobileInfo mobileInfo;

    PhoneInputDialogListener(ContractPlanListAdapter adapter, MobileUserBean.MobileInfo mobileInfo) {
        this.adapter = adapter;
        this.mobileInfo = mobileInfo;
    }

    @Override
    public void onResult(Object o, int position) {
        adapter.hideKeyboardAndDismiss();
        // Position -1 skips validation and only allows the dialog to close; any other position
        // validates the input.
        if (o == adapter.alertView && position != -1) {
            String phoneText = adapter.editText.getText().toString();
            if (!TextUtils.isEmpty(phoneText)) {
                if (UnicomPlanAdapter.isValidMobile(phoneText)) {
                    // The stored id and mobile are sent only when both are present; if either is
                    // empty, both go as empty strings alongside the typed number.
                    if (!TextUtils.isEmpty(adapter.userId) && !TextUtils.isEmpty(adapter.userMobile)) {
                        adapter.payParams = new BuyPlanRequestParser(adapter.userId, adapter.userMobile, phoneText, mobileInfo.getPackage_type(), "CCfree");
                    } else {
                        adapter.payParams = new BuyPlanRequestParser("", "", phoneText, mobileInfo.getPackage_type(), "CCfree");
                    }
                    // The context is cast to Activity, so the adapter must have been built with an
                    // Activity context.
                    LoginHelper.login(adapter.payCallback, adapter.payParams, adapter.loadingDialog, (Activity)adapter.context);
                    adapter.editText.setText("");
                    AlertView.canDismiss = true;
                } else {
                    Toast.makeText(adapter.context, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
                    // The field is cleared on every outcome, so the next attempt starts empty.
                    adapter.editText.setText("");
                    AlertView.canDismiss = false;
                }

            } else {
                Toast.makeText(adapter.context, "请输入手机号", Toast.LENGTH_SHORT).show();
                AlertView.canDismiss = false;
                adapter.editText.setText("");
            }
        } else if (o == adapter.alertView && position == -1) {
            AlertView.canDismiss = true;
        }
    }
}
