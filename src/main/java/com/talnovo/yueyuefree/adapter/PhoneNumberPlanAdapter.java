/*
 * RecyclerView adapter that lists mobile monthly plans. Each row shows a carrier label, the
 * monthly rent and a generated description, with listeners on the join button, the row and a long
 * press on the row. showDialog opens an agreement dialog, showPhoneInputDialog builds an AlertView
 * with a phone field, and requestPayUrl runs AlipayRunnable on a new thread. The callbacks and
 * runnable receive this adapter and share its package-visible fields. The loading dialog, input
 * manager and alertDialog are created only in createPlanHolder, so they exist only after the first
 * view holder has been made.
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
import com.talnovo.yueyuefree.bean.MobileUserBean.MobileInfo;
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
 * alertDialog gets this adapter both as its callback and as its dismiss listener; onResult(Object)
 * hides the keyboard, while onResult(Object, int) does nothing.
 */
public class PhoneNumberPlanAdapter extends RecyclerView.Adapter implements ObjectCallback, ObjectIntCallback {
    /**
     * Created during field initialization, before the constructor assigns context or reads the
     * user fields.
     */
    public LoginCallback paymentCallback = new PayUrlCallback(this); // 请求支付参数的回调函数
    ItemActionListener itemListener;          // 点击适配器内的Item
    Context context;          // 上下文
    DialogHelper loadingDialog;          // 正在加载的提示对话框
    List<MobileInfo> mobileList;          // 套餐列表
    MobileInfo selectedInfo;          // 被选中的月付套餐信息
    String title;          // 对话框标题
    BuyPlanRequestParser orderRequest;          // 请求支付参数
    InputMethodManager inputManager;          // 输入法管理器
    String payUrl;          // 支付参数：url地址
    private String planDescription;          // 套餐的文字描述
    Handler handler = new PayResultHandler(this); // 处理支付结果
    /**
     * These are empty strings when preferences lack them, and stay null if the adapter was built
     * with a null context.
     */
    String userId, userMobile;
    EditText phoneEdit;
    private SharedPreferences preferences;
    AlertView phoneDialog;
    private AlertView alertDialog;

    public PhoneNumberPlanAdapter(Context context, List<MobileInfo> mobileList) {
        this.context = context;
        this.mobileList = mobileList;
        if (context != null) {
            preferences = context.getSharedPreferences("person_info", Context.MODE_PRIVATE);
            userId = preferences.getString("userId", "");
            userMobile = preferences.getString("userMobile", "");
        }
    }

    final void showDialog(Context context, String title, String content, String btnTitle) {
        UserAgreementDialog dialog = new UserAgreementDialog(context, title, content, btnTitle);
        dialog.show();
        dialog.setCallback(new ConfirmDialogCallback(this,dialog));
    }

    /**
     * 显示对话框，要求用户输入要开通计划的号码
     *
     * @param mobileInfo 月付套餐
     */
    void showPhoneInputDialog(final MobileInfo mobileInfo) {
        // One cancel text and one pay button; results go to MobileNumberDialogCallback, which is
        // given the chosen plan.
        phoneDialog = new AlertView(title, "请输入加入计划的手机号：", "取消", null,
                new String[]{"去付款"}, context, AlertView.Style.Alert, new MobileNumberDialogCallback(this,mobileInfo));
        ViewGroup extView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alertext_form, null);
        // Kept in a field because hideInputAndDismiss needs its window token.
        phoneEdit = (EditText) extView.findViewById(R.id.etName);
        phoneEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        phoneDialog.addExtView(extView);
        // dismissDialog calls phoneDialog.show(), so the dialog appears here, after the form has
        // been added to it.
        dismissDialog();
    }

    /**
     * 判断输入的字串是否为合法的手机号
     *
     * @param mobile 手机号
     * @return 是否是合法的手机号
     */
    public static boolean isValidPhone(String mobile) {
        // Matches the whole string as 11 digits: 13x, 145, 147, 15x except 154, 176 to 178 or 18x
        // followed by 8 digits, or 1700, 1705 or 1709 followed by 7 digits. So 13812345678 passes,
        // while 15412345678 and 1381234567 fail.
        String phoneRegex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
        return Pattern.matches(phoneRegex, mobile);
    }

    final void hideInputAndDismiss() {
        // Requires both createPlanHolder and showPhoneInputDialog to have run; otherwise
        // inputManager or phoneEdit is null.
        inputManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        // Puts phoneDialog's bottom margin back to 0 after the keyboard is hidden.
        phoneDialog.setMarginBottom(0);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mobileList != null ? mobileList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same plan layout.
        return createPlanHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because createPlanHolder is the only place holders are made.
        bindPlanItem((PlanViewHolder) viewHolder, position);
    }

    public void bindPlanItem(final PlanViewHolder viewHolder, int position) {
        MobileInfo mobileInfo = mobileList.get(position);
        // The row position is kept in the join button's tag.
        viewHolder.joinButton.setTag(position);
        viewHolder.typeTitleView.setText("移动");
        viewHolder.amountView.setText(mobileInfo.getMonthly_rent() + "元");
        // Rent 30, minutes 100, flow 1G and price 200 give 每月免费赠送30元话费，包含100分钟话费，1G流量，诚信履约金为200元,
        // followed by the fixed refund sentence. The text uses real_monthly_rent, while the amount
        // view uses monthly_rent. Since this is a field overwritten on each bind, it holds the
        // text of the last bound row.
        planDescription = "每月免费赠送" + mobileInfo.getReal_monthly_rent() + "元话费，"
                + "包含" + mobileInfo.getMinute() + "分钟话费，"
                + mobileInfo.getFlow() + "流量，"
                + "诚信履约金为" + mobileInfo.getPrice() + "元," + "合约期满一年，诚信履约金100%返还。";
        viewHolder.detailView.setText(planDescription);

        // Listeners are replaced on each bind. The row listeners get the current position, while
        // the join button listener gets only the adapter, with the position available from the
        // tag.
        viewHolder.joinButton.setOnClickListener(new PlanClickListener(this));
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, position));
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder, position));
    }

    @Override
    public void onResult(Object o) {
        // Needs phoneDialog and phoneEdit, so it fails if this runs before showPhoneInputDialog.
        hideInputAndDismiss();
    }

    @Override
    public void onResult(Object o, int position) {
    }

    public PlanViewHolder createPlanHolder(ViewGroup viewGroup, int i) {
        // These are rebuilt for every new holder, so the fields always point to the most recently
        // created instances.
        loadingDialog = new DialogHelper(context);
        View itemView = View.inflate(context, R.layout.contract_plan_item, null);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered with this adapter as both its button callback and its dismiss listener, and
        // the user can cancel it.
        alertDialog = new AlertView("标题", "内容", "取消", new String[]{"确定"},
                null, context, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        return new PlanViewHolder(this, itemView);
    }

    public void dismissDialog() {
        phoneDialog.show();
    }

    public void requestPayUrl() {
        // A new thread is started on each call.
        AlipayRunnable loginRunnable = new AlipayRunnable(this);
        new Thread(loginRunnable).start();
    }
}
