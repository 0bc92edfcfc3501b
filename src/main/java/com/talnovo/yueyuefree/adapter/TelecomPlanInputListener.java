/*
 * Handles a button press on the Telecom phone input dialog. A confirm with a number that passes
 * isValidMobile builds a BuyPlanRequestParser tagged with the plan's package type, then sends it
 * through LoginHelper with the adapter's callback and loading dialog. An empty or malformed number
 * shows a toast and clears the field instead, and the static AlertView.canDismiss flag records the
 * outcome.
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

class TelecomPlanInputListener implements ObjectIntCallback {
    final MobilePlanAdapter adapter;
    final MobileUserBean.MobileInfo info;

    TelecomPlanInputListener(MobilePlanAdapter adapter, MobileUserBean.MobileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onResult(final Object o, int i) {
        // This runs for every result before the button or dialog is checked.
        adapter.dismissInputDialog();
        // Only the current inputDialog counts, and any index other than -1 is handled as a
        // confirm.
        if (o == adapter.inputDialog && i != -1) {
            String phone = adapter.phoneInput.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                if (adapter.isValidMobile(phone)) {
                    // The stored id and mobile are sent only together; if either is empty, both go
                    // as empty strings, and the typed number is always the third argument.
                    if (TextUtils.isEmpty(adapter.userId) || TextUtils.isEmpty(adapter.userMobile)) {
                        adapter.parser = new BuyPlanRequestParser("", "", phone, info.getPackage_type(), "Telecom");
                    } else {
                        adapter.parser = new BuyPlanRequestParser(adapter.userId, adapter.userMobile, phone, info.getPackage_type(), "Telecom");
                    }
                    // adapter.context must be an Activity, or the cast throws.
                    LoginHelper.login(adapter.callback, adapter.parser, adapter.loadingDialog, (Activity) adapter.context);
                    // The field is cleared on every confirm path, whether the number was sent or
                    // rejected.
                    adapter.phoneInput.setText("");
                    // canDismiss is static and shared by all AlertView instances; only a sent
                    // request or -1 sets it true, and every error path sets it false.
                    AlertView.canDismiss=true;
                } else {
                    Toast t = Toast.makeText(adapter.context, "请输入正确的手机号格式", Toast.LENGTH_SHORT);
                    t.show();
                    adapter.phoneInput.setText("");
                    AlertView.canDismiss=false;
                }
            } else {
                Toast t = Toast.makeText(adapter.context, "请输入手机号", Toast.LENGTH_SHORT);
                t.show();
                AlertView.canDismiss=false;
                adapter.phoneInput.setText("");
            }
        } else if (o == adapter.inputDialog && i == -1) {
            AlertView.canDismiss=true;
        }
    }
}
