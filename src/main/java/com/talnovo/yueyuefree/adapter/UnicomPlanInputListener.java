/*
 * Handles a button press on the Unicom phone input dialog. A confirm with a number that passes
 * isValidMobile builds the buy request, carrying the plan's package type, and sends it through
 * LoginHelper with payUrlCallback and the payment dialog. An empty or malformed number shows a
 * toast and clears the field, and the static AlertView.canDismiss flag records the outcome.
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

class UnicomPlanInputListener implements ObjectIntCallback {
    final UnicomPlanAdapter adapter;
    final MobileUserBean.MobileInfo info;

    UnicomPlanInputListener(UnicomPlanAdapter adapter, MobileUserBean.MobileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onResult(final Object o, int i) {//输入手机号对话框事件
        // This runs for every result, even from other dialogs, and it needs the adapter's keyboard
        // fields to be set.
        adapter.dismissInput();
        // o must be the current inputAlert, so a result from an older dialog instance has no
        // effect; -1 is the only cancel index, and any other index confirms.
        if (o == adapter.inputAlert && i != -1) {
            String userMobile = adapter.mobileInput.getText().toString();// 获取输入手机号
            if (!TextUtils.isEmpty(userMobile)) {
                if (adapter.isValidMobile(userMobile))//检查手机号格式的正确性
                {// 是否已登录并绑定手机号
                    // The stored id and mobile go out only together; if either is empty, both
                    // become empty strings, and the typed number is always the third argument.
                    if (TextUtils.isEmpty(adapter.userId) || TextUtils.isEmpty(adapter.userMobile)) {
                        adapter.payRequest = new BuyPlanRequestParser("", "", userMobile, info.getPackage_type(), "Unicom");
                    } else {
                        adapter.payRequest = new BuyPlanRequestParser(adapter.userId, adapter.userMobile, userMobile, info.getPackage_type(), "Unicom");
                    }
                    // adapter.context must be an Activity, or the cast throws.
                    LoginHelper.login(adapter.payUrlCallback, adapter.payRequest, adapter.paymentDialog, (Activity) adapter.context);
                    adapter.mobileInput.setText("");
                    // The flag is true only after a sent request or on cancel; both error branches
                    // below set it to false.
                    AlertView.canDismiss=true;
                } else {
                    Toast t = Toast.makeText(adapter.context, "请输入正确的手机号格式", Toast.LENGTH_SHORT);
                    t.show();
                    adapter.mobileInput.setText("");
                    AlertView.canDismiss=false;
                }
            } else {
                Toast t = Toast.makeText(adapter.context, "请输入手机号", Toast.LENGTH_SHORT);
                t.show();
                AlertView.canDismiss=false;
                adapter.mobileInput.setText("");
            }
        } else if (o == adapter.inputAlert && i == -1) {
            AlertView.canDismiss=true;
        }
    }
}
