/*
 * RecyclerView adapter for contract plan rows that runs the join-and-pay flow. A join tap stores
 * the chosen plan and shows an agreement dialog. Its confirmation opens a phone-number dialog
 * whose listener builds the request parameters and logs in with payCallback. startPay runs
 * PlanListAlipayTask on a new thread, and PlanPayResultHandler turns the result into a toast. Card
 * taps go to actionListener through PlanItemActionClickListener. Dialog, field and selection state
 * is held in single shared fields, so only the latest flow is tracked.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ObjectCallback;
import com.talnovo.yueyuefree.view.ObjectIntCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

import java.util.List;
import java.util.regex.Pattern;

public class ContractPlanListAdapter extends RecyclerView.Adapter implements ObjectCallback,ObjectIntCallback {
    /**
     * Must be an Activity, since the login and pay paths cast it.
     */
    Context context;
    List<MobileUserBean.MobileInfo> items;
    /**
     * Set by PlanJoinClickListener and read when the agreement dialog is confirmed.
     */
    MobileUserBean.MobileInfo selectedInfo;
    AlertView alertView;
    private AlertView actionSheet;
    EditText editText;
    /**
     * Assigned only in createPlanViewHolder, so keyboard hiding needs a created row.
     */
    InputMethodManager inputMethodManager;
    DialogHelper loadingDialog;
    private SharedPreferences preferences;
    String userId;
    String userMobile;
    /**
     * Read by the pay task, so it must be set before startPay.
     */
    String payUrl;
    public LoginCallback payCallback = new PlanListPayUrlCallback(this);
    private String planDescription;
    public ContractPlanListAdapter(Context context, List<MobileUserBean.MobileInfo> items){
        this.context = context;
        this.items = items;
        // Without a context, or with missing keys, the ids stay null or empty, and the phone
        // listener then builds parameters without them.
        if(context!=null){
            preferences = context.getSharedPreferences("person_info", Context.MODE_PRIVATE);
            userId = preferences.getString("userId","");
            userMobile = preferences.getString("userMobile","");
        }
    }

    /**
     * The dialog is shown before its confirm callback is attached.
     */
    final void showPayDialog(Context context, String title, String monthlyRent, String amount) {
        UserAgreementDialog dialog = new UserAgreementDialog(context, title, monthlyRent, amount);
        dialog.show();
        dialog.setCallback(new DialogConfirmListener(this, dialog));
    }

    // Asks for the mobile number that joins the selected plan
    void showJoinDialog(MobileUserBean.MobileInfo info) {
        // The dialog title is totalAmount, so PlanJoinClickListener must run first. Its listener
        // checks presses against this alertView instance.
        alertView = new AlertView(totalAmount, "请输入加入计划的手机号：", "",
                null, new String[]{""}, context, AlertView.Style.Alert, new PhoneInputDialogListener(this, info));
        ViewGroup formView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alertext_form, null);
        editText = (EditText) formView.findViewById(R.id.etName);
        editText.setOnFocusChangeListener(new PhoneFocusListener(this));
        alertView.addExtView(formView);
        // The form must already be attached, because refreshAlert only calls show.
        refreshAlert();
    }

    public static boolean isValidMobile(String mobile) {
        return Pattern.matches("", mobile);
    }

    /**
     * Needs both the editText of a shown join dialog and the input manager from row creation. It
     * hides the keyboard and sets the bottom margin to 0.
     */
    final void hideKeyboardAndDismiss() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        alertView.setMarginBottom(0);
    }

    public void bindItem(PlanListViewHolder holder, int position) {
        MobileUserBean.MobileInfo info = items.get(position);
        // The tag carries the row position to the shared PlanJoinClickListener.
        holder.joinButton.setTag(position);
        holder.titleText.setText("");
        holder.amountText.setText(info.getMonthly_rent() + "");
        // Overwritten on every bind; it only feeds this row's detail text.
        planDescription = "" + info.getReal_monthly_rent() + "" + info.getPrice() + "元,合约期满一年，诚信履约金100%返还。";
        holder.detailText.setText(planDescription);
        holder.joinButton.setOnClickListener(new PlanJoinClickListener(this));
        // Position is captured now. A tap reports it to actionListener only if one is set.
        holder.itemView.setOnClickListener(new PlanItemActionClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new PlanListItemLongClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items!=null?items.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlanViewHolder(parent, viewType);
    }

    /**
     * Each holder creation rebuilds the loading dialog, the input manager and an action sheet that
     * reports back to this adapter.
     */
    public PlanListViewHolder createPlanViewHolder(ViewGroup parent, int viewType) {
        //给holder设置布局文件
        loadingDialog = new DialogHelper(context);
        // A null parent means the root's layout attributes are not applied.
        View view = View.inflate(context, R.layout.contract_plan_item, null);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        actionSheet = new AlertView("", "", "",
                new String[]{""}, null, context,
                AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        return new PlanListViewHolder(this, view);
    }

    public void refreshAlert() {
        alertView.show();
    }

    @Override
    public void onResult(Object o, int position) {
    }

    @Override
    public void onResult(Object o) {
        // Dismissal of the action sheet hides the keyboard, which needs a join dialog's fields to
        // exist.
        hideKeyboardAndDismiss();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlanListViewHolder) holder,position);
    }

    /**
     * Optional target for card taps; when it is null, PlanItemActionClickListener does nothing.
     */
    PlanListItemActionListener actionListener;
    /**
     * Each call spawns a separate thread; the result reaches handler as message 1.
     */
    public void startPay() {
        Runnable payRunnable = new PlanListAlipayTask(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * PlanPayResultHandler uses the no-argument Handler constructor, so the adapter must be built
     * on a thread with a looper, normally the main thread.
     */
    Handler handler = new PlanPayResultHandler(this);
    /**
     * Join-dialog title, built from the selected plan's real monthly rent and price.
     */
    String totalAmount;
    BuyPlanRequestParser payParams;
}
