/*
 * Runs the balance recharge screen. onCreateView() prepares the loading dialog, the WeChat API and
 * PayReq, and a Best Pay PaymentTask, then wires the back and pay buttons to listener classes that
 * receive this fragment. Those classes and four LoginCallback implementations (pay URL, WeChat
 * pay, Best Pay order, result query) work through the package-private fields. startPaymentThread()
 * runs the Alipay task off the main thread, and uiHandler is a PayResultHandler bound to this
 * fragment. While rechargeOrder is set, every onResume() asks the server for its result, and
 * onStop() can close the host activity.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bestpay.app.PaymentTask;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.BestPayEndRequest;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.NoRemainPayDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessDialog;

import java.util.Hashtable;

public class BalanceRechargeFragment extends Fragment {
    private SharedPreferences preferences;
    DialogHelper loadingDialog;
    EditText moneyEdit;
    String payAmount;
    private ImageView backButton;
    private Button payButton;

    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    com.tencent.mm.opensdk.modelpay.PayReq wxPayRequest;
    PaymentTask bestPayTask;
    boolean isPaying = false;
    /**
     * When true, onStop() also calls finish() on getActivity().
     */
    boolean isFinishOnExit = true;

    Hashtable<String, String> payParams = new Hashtable<>();
    Handler uiHandler = new PayResultHandler(this);

    LoginCallback balanceCallback = new BalanceRechargePayUrlCallback(this);
    LoginCallback rechargeCallback = new BalanceRechargeWxPayCallback(this);
    LoginCallback orderCallback = new BalanceRechargeBestPayCallback(this);
    private LoginCallback queryCallback = new BalanceRechargeResultCallback(this);

    String payInfo;
    String userMobile;
    String userId;
    String price;
    String rechargeOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_recharge, null);

        loadingDialog = new DialogHelper(getActivity());
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxPayRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
        bestPayTask = new PaymentTask(getActivity());
        // Registers the same app id on the API object created just above.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Opened before initViews(), which reads userId and userMobile from it.
        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(view);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

        // onStop() also runs whenever another app's screen covers this one, so the flag has to be
        // false at that moment if the activity should stay open.
        if (isFinishOnExit) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null or empty rechargeOrder skips the query. Otherwise the order is queried again on
        // every onResume() call for as long as it stays set.
        if (!TextUtils.isEmpty(rechargeOrder)) {
            // Uses the login overload without a dialog, so this query shows no loading spinner;
            // its reply goes to queryCallback.
            BestPayEndRequest parser = new BestPayEndRequest(userId, rechargeOrder);
            LoginHelper.login(queryCallback, parser, getActivity());
        }
    }

    private void initViews(View view) {
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");

        backButton = (ImageView)view.findViewById(R.id.balance_recharge_back);
        payButton = (Button)view.findViewById(R.id.btn_pay_balance);
        moneyEdit = (EditText)view.findViewById(R.id.et_pay_balance_money);

        backButton.setOnClickListener(new BalanceRechargeCloseListener(this));
        payButton.setOnClickListener(new BalanceRechargeSubmitListener(this));
    }

    /**
     * Each call starts a new thread running a fresh BalanceRechargeAlipayTask built on this
     * fragment, so two calls run two tasks at once.
     */
    public void startPaymentThread() {
        BalanceRechargeAlipayTask task = new BalanceRechargeAlipayTask(this);
        new Thread(task).start();
    }

    /**
     * Shows a cancelable NoRemainPayDialog and hands its choice to BalanceRechargePayTypeListener,
     * which also gets the dialog instance.
     */
    void showLoading(Context context) {
        NoRemainPayDialog noRemainPayDialog = new NoRemainPayDialog(context);
        noRemainPayDialog.setCancelable(true);
        noRemainPayDialog.show();

        noRemainPayDialog.setCallback(new BalanceRechargePayTypeListener(this, noRemainPayDialog));
    }

    /**
     * Shows a cancelable RechargeSuccessDialog built from message and mprice, with
     * BalanceRechargeDialogListener given both this fragment and the dialog.
     */
    void showPayDialog(Context context, String message, final String mprice) {
        RechargeSuccessDialog payDialog = new RechargeSuccessDialog(context, message, mprice);
        payDialog.setCancelable(true);
        payDialog.show();

        payDialog.setCallback(new BalanceRechargeDialogListener(this, payDialog));
    }
}
