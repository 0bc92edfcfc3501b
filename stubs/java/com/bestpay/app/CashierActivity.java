/*
 * Stand-in for the BestPay (翼支付) cashier screen that com.bestpay.app.PaymentTask opens (the SDK is
 * not served by any package registry). Paying needs the BestPay app, which these machines lack, so
 * the cashier closes at once, unpaid: RESULT_CANCELED with no data, as when a user backs out.
 * Declared in the app's AndroidManifest.xml.
 */
package com.bestpay.app;

import android.app.Activity;
import android.os.Bundle;

public class CashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
