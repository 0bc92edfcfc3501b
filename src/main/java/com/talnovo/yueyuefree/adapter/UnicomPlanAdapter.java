/*
 * Shows Unicom plan rows in a RecyclerView and holds the state that the join flow's helper classes
 * share. createPlanViewHolder also builds the payment dialog, the input method manager and
 * promptAlert, so those fields stay null until the first row is created. The join listener stores
 * the chosen plan and its text, the dialogs and input listener read them, and UnicomPayUrlCallback
 * stores payUrl for the worker. User id and mobile are read once from the person_info preferences
 * when the adapter is built.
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
import com.talnovo.yueyuefree.parser.BuyPlanRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.view.AlertView;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ObjectCallback;
import com.talnovo.yueyuefree.view.ObjectIntCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Unicom plan list. The flow is join button, then agreement dialog, then phone input, then pay URL
 * request, then Alipay on a worker thread, then UnicomPayResultHandler.
 */
public class UnicomPlanAdapter extends RecyclerView.Adapter implements ObjectCallback, ObjectIntCallback{

     Context context;
     EditText mobileInput;
     AlertView inputAlert;
     InputMethodManager inputMethodManager;
     /**
      * The row click listeners call this only when it is non-null.
      */
     PlanItemActionListener itemListener;
     List<MobileUserBean.MobileInfo> plans;
     private SharedPreferences prefs;
     /**
      * Empty when nothing is stored, and null when the adapter was built without a context; the
      * input listener uses TextUtils.isEmpty, so it treats both as no user.
      */
     String userId;
     String userMobile;
     DialogHelper paymentDialog;
     BuyPlanRequestParser payRequest;
     MobileUserBean.MobileInfo selectedInfo;
     /**
      * Set by the join listener and used as the input dialog's title.
      */
     String selectedDescription;
     /**
      * Receives the worker thread's payment result messages.
      */
     Handler payHandler=new UnicomPayResultHandler(this);
     /**
      * Set by UnicomPayUrlCallback before startPayment and read by UnicomPaymentTask.
      */
     String payUrl;

    public UnicomPlanAdapter(Context context, List<MobileUserBean.MobileInfo> plans) {
        super();
        this.context = context;
        this.plans = plans;
        if(context != null) {
            prefs = context.getSharedPreferences("person_info", Context.MODE_PRIVATE);//如果存在则打开它，否则创建新的Preferences
        }
        // prefs is assigned only under the same guard above, so this guard must match it.
        if(context != null) {
            userId = prefs.getString("userId", "");
            userMobile = prefs.getString("userMobile", "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return plans != null ? plans.size() : 0;
    }

    final void showConfirmDialog(Context context, String title, String cost, String main) {
        UserAgreementDialog dialog=new UserAgreementDialog(context,title,cost,main);
        dialog.show();
        // Accepting the agreement goes through UnicomConfirmCallback to showInputDialog.
        dialog.setCallback(new UnicomConfirmCallback(this, dialog));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is passed on but not used, so every row gets the same layout.
        return createPlanViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlan((UnicomPlanViewHolder) holder, position);
    }

    private AlertView promptAlert;
    private String planDescription;
    /**
     * Each call builds a new dialog and EditText, replacing inputAlert and mobileInput, and the
     * focus and input listeners act on whichever pair is current. The title comes from
     * selectedDescription; info only reaches the input listener, which uses it for the package
     * type.
     */
    void showInputDialog(MobileUserBean.MobileInfo info) {
        inputAlert = new AlertView(selectedDescription, "请输入加入计划的手机号：", "取消", null, new String[]{"确定"}, context, AlertView.Style.Alert, new UnicomPlanInputListener(this, info));
        ViewGroup extView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alertext_form, null);
        mobileInput = (EditText) extView.findViewById(R.id.etName);
        mobileInput.setOnFocusChangeListener(new UnicomInputFocusListener(this));
        inputAlert.addExtView(extView);
        refreshAlert();
    }

    /**
     * Pattern.matches needs the whole string to match: 13x, 145, 147, 15x except 154, 176 to 178
     * or 18x, then eight digits; or 1700, 1705 or 1709, then seven digits. So 13812345678 passes,
     * while 15412345678 or a number with a +86 prefix fails.
     */
    public static  boolean isValidMobile(String mobile) {// 校验国内手机号段
        return Pattern.matches("(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}", mobile);
    }

    public void bindPlan(UnicomPlanViewHolder holder, int position) {
        MobileUserBean.MobileInfo info = plans.get(position);
        // UnicomPlanJoinClickListener reads this tag back to find the plan.
        holder.joinButton.setTag(position);
        holder.planTypeTitle.setText("联通");
        holder.chargeAmount.setText(info.getMonthly_rent() + "元");
        // Each bind overwrites this field, so it holds only the text of the row bound last.
        planDescription = "每月免费赠送" + info.getReal_monthly_rent() + "元话费，包含" + info.getMinute() + "分钟话费，" + info.getFlow() + "流量，诚信履约金为" + info.getPrice() + "元,合约期满一年，诚信履约金100%返还。";
        holder.detail.setText(planDescription);
        holder.joinButton.setOnClickListener(new UnicomPlanJoinClickListener(this));
        // New listeners are made on every bind so that each one captures the position of the
        // current bind.
        holder.itemView.setOnClickListener(new UnicomPlanItemClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new UnicomPlanItemLongClickListener(this, holder, position));
    }

    /**
     * Registered as promptAlert's dismiss listener in createPlanViewHolder; it hides the keyboard
     * and resets the input dialog's margin.
     */
    @Override
    public void onResult(Object o) {
        dismissInput();
    }

    /**
     * Precondition: a row has been created and showInputDialog has run; otherwise
     * inputMethodManager, mobileInput or inputAlert is null here.
     */
    final void dismissInput(){
        inputMethodManager.hideSoftInputFromWindow(mobileInput.getWindowToken(),0);
        inputAlert.setMarginBottom(0);
    }

    public UnicomPlanViewHolder createPlanViewHolder(ViewGroup viewGroup, int i) {
        // Runs for every new holder, so the payment dialog, input method manager and promptAlert
        // are rebuilt each time and only the latest instances are kept.
        paymentDialog=new DialogHelper(context);
        View view = View.inflate(context, R.layout.contract_plan_item, null);
        inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        promptAlert=new AlertView("标题","内容","取消",new String[]{"确定"},null,context,AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        return new UnicomPlanViewHolder(this, view);
    }

    /**
     * Shows inputAlert, which showInputDialog must have built first.
     */
    public void refreshAlert(){
        inputAlert.show();
    }

    /**
     * Any result delivered to the adapter's ObjectIntCallback is ignored.
     */
    @Override
    public void onResult(Object o, int i) {
    }
    /**
     * UnicomPlanInputListener passes this to LoginHelper when it sends a buy request.
     */
    public LoginCallback payUrlCallback=new UnicomPayUrlCallback(this);
    /**
     * Each call starts a new thread running UnicomPaymentTask, and payUrl must already hold the
     * URL.
     */
    public void startPayment(){
        UnicomPaymentTask task=new UnicomPaymentTask(this);
        new Thread(task).start();
    }
}
