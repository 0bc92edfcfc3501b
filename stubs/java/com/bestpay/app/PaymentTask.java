/*
 * Stand-in for BestPay's (翼支付) com.bestpay.app.PaymentTask cashier SDK (not served by any package
 * registry). pay() opens the cashier for the signed order string, as the SDK does: the calling
 * Activity leaves for the cashier and resumes when it closes, and the app then asks its server
 * (Bestpay/end) whether the order was paid. There is no BestPay app on these machines, so the
 * cashier (CashierActivity) closes at once with RESULT_CANCELED: the order stays unpaid.
 */
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

public class PaymentTask {
    /** The request code the cashier is started for. */
    static final int REQUEST_CODE = 1000;
    /** The Intent extra that carries the order string to the cashier. */
    static final String EXTRA_ORDER = "order";

    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderInfo) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra(EXTRA_ORDER, orderInfo);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
