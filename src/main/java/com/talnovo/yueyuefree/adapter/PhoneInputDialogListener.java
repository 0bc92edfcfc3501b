package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.ObjectIntCallback;

/**
 * Handles the phone-number dialog: checks the input, builds the order request and decides whether
 * the dialog may close.
 */
class PhoneInputDialogListener implements ObjectIntCallback {
    final ContractPlanListAdapter activity;
    final MobileUserBean.MobileInfo mobileInfo;

    PhoneInputDialogListener(ContractPlanListAdapter activity, MobileUserBean.MobileInfo mobileInfo1) {
        this.activity = activity;
        mobileInfo = mobileInfo1;
    }

    @Override
    public void onResult(Object o, int position) {
        // The keyboard is hidden before any branch, so it goes away on both confirm and cancel.
        activity.hideKeyboardAndDismiss();
        // Only events from this adapter's own dialog are handled; position -1 closes without
        // sending a request.
        if (o == activity.alertView && position != -1) {
            String phoneText = activity.editText.getText().toString();
            if (!TextUtils.isEmpty(phoneText)) {
                if (UnicomPlanAdapter.isValidMobile(phoneText)) {
                    // Account fields are sent only when both are present; otherwise both go as
                    // empty strings.
                    if (!TextUtils.isEmpty(activity.userId) && !TextUtils.isEmpty(activity.userMobile)) {
                        activity.payParams = new BuyPlanRequestParser(activity.userId, activity.userMobile, phoneText, mobileInfo.getPackage_type(), "CCfree");
                    } else {
                        activity.payParams = new BuyPlanRequestParser("", "", phoneText, mobileInfo.getPackage_type(), "CCfree");
                    }
                    LoginHelper.login(activity.payCallback, activity.payParams, activity.loadingDialog, (Activity)activity.context);
                    activity.editText.setText("");
                    AlertView.canDismiss = true;
                } else {
                    Toast.makeText(activity.context, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
                    activity.editText.setText("");
                    // A false canDismiss keeps the dialog open so the user can retry.
                    AlertView.canDismiss = false;
                }

            } else {
                Toast.makeText(activity.context, "请输入手机号", Toast.LENGTH_SHORT).show();
                AlertView.canDismiss = false;
                activity.editText.setText("");
            }
        } else if (o == activity.alertView && position == -1) {
            AlertView.canDismiss = true;
        }
    }
}
