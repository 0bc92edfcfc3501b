/*
 * Handles presses on ContractPlanAdapter's phone-number dialog, hiding the keyboard first. For any
 * press other than -1, it checks the typed number. A valid number becomes BuyPlanRequestParser
 * parameters and starts the login with payCallback, the loading dialog and the Activity. An empty
 * or rejected number gets a toast and a cleared field. AlertView.canDismiss is set true after an
 * accepted submission or a -1 press, and false after an empty or rejected number.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.ObjectIntCallback;

class JoinMobileDialogListener implements ObjectIntCallback {
    final ContractPlanAdapter adapter;
    final MobileUserBean.MobileInfo info;

    JoinMobileDialogListener(ContractPlanAdapter adapter, MobileUserBean.MobileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onResult(Object source, int position) {
        adapter.hideKeyboardAndDismiss();
        // Presses from any dialog other than the current alertView change nothing.
        if (source == adapter.alertView && position != -1) {
            String mobile = adapter.editText.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                // Uses UnicomPlanAdapter's static check, not the adapter's own isValidMobile.
                if (UnicomPlanAdapter.isValidMobile(mobile)) {
                    // Stored ids are sent only when both are non-empty; otherwise both are
                    // replaced.
                    if (!TextUtils.isEmpty(adapter.userId) && !TextUtils.isEmpty(adapter.userMobile)) {
                        adapter.payParams = new BuyPlanRequestParser(adapter.userId, adapter.userMobile, mobile, this.info.getPackage_type(), "RXfree");
                    } else {
                        adapter.payParams = new BuyPlanRequestParser("", "", mobile, this.info.getPackage_type(), "RXfree");
                    }

                    // The login call needs the adapter's context to be an Activity.
                    LoginHelper.login(adapter.payCallback, adapter.payParams, adapter.loadingDialog, (Activity) adapter.context);
                    adapter.editText.setText("");
                    AlertView.canDismiss = true;
                } else {
                    Toast.makeText(adapter.context, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
                    adapter.editText.setText("");
                    AlertView.canDismiss = false;
                }
            } else {
                Toast.makeText(adapter.context, "请输入手机号", Toast.LENGTH_SHORT).show();
                AlertView.canDismiss = false;
                adapter.editText.setText("");
            }
        } else if (source == adapter.alertView && position == -1) {
            AlertView.canDismiss = true;
        }

    }
}
