/*
 * RecyclerView adapter that lists telecom plans and drives the join flow. Each bound row gets a
 * join button tagged with its position. A click on that button builds the plan text and opens a
 * confirm dialog. A phone-number input dialog and a background payment task work through the same
 * package-private fields, which the helper listener classes read and write directly.
 * createPlanHolder sets loadingDialog, inputMethodManager and planDialog, so it has to run before
 * anything uses them. The user id and mobile come from the person_info preferences when the
 * adapter is built.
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
import com.talnovo.yueyuefree.view.AlertView.Style;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ObjectCallback;
import com.talnovo.yueyuefree.view.ObjectIntCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

import java.util.List;
import java.util.regex.Pattern;

public class MobilePlanAdapter extends RecyclerView.Adapter implements ObjectCallback,
		ObjectIntCallback {
	/**
	 * Backing list; when it is null, getItemCount reports zero rows.
	 */
	List<MobileUserBean.MobileInfo> plans;
	/** 装载应用共有的数据 */

	private SharedPreferences prefs;
	String userId;
	String userMobile;
	Context context;
	/**
	 * Set by PlanMonthlyClickListener from the tapped row before the confirm dialog opens.
	 */
	MobileUserBean.MobileInfo selectedPlan;

	private String planDescription;
	/**
	 * Description of selectedPlan; showJoinDialog also uses it as the input dialog's title.
	 */
	String selectedPlanText;
	String payUrl;
	private AlertView planDialog;
	AlertView inputDialog;
	EditText phoneInput;
	InputMethodManager inputMethodManager;

	MobilePlanItemActionListener itemListener;
	DialogHelper loadingDialog;
	/**
	 * Handler() binds to the Looper of the thread that builds the adapter, so the adapter must be
	 * built on a thread that has one.
	 */
	Handler handler = new MessageHandler(this);
	BuyPlanRequestParser parser;
	public LoginCallback callback = new TelecomPayUrlCallback(this);

	public MobilePlanAdapter(Context context,
			List<MobileUserBean.MobileInfo> data) {
		this.context = context;
		this.plans = data;

		// A null context leaves prefs unset and userId and userMobile null.
		if (context != null) {
			prefs = context.getSharedPreferences("person_info",
					Context.MODE_PRIVATE);
			// A missing key yields an empty string.
			userId = prefs.getString("userId", "");
			userMobile = prefs.getString("userMobile", "");
		}
	}

	@Override
	public int getItemCount() {
		return plans != null ? plans.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createPlanHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast relies on createPlanHolder returning a TelecomPlanViewHolder for every view
		// type.
		this.bindPlanView((TelecomPlanViewHolder) holder, position);
	}

	final void showConfirmDialog(Context context, String title, String fee,
			String detail) {
		UserAgreementDialog confirmDialog = new UserAgreementDialog(context,
				title, fee, detail);
		confirmDialog.show();
		// The callback is attached after show() and is given the dialog itself, so
		// TelecomConfirmCallback holds a reference to it.
		confirmDialog.setCallback(new TelecomConfirmCallback(this, confirmDialog)
				);
	}

	/**
	 * 显示联系方式填写的对话框
	 * 
	 * @param plan
	 */
	void showJoinDialog(MobileUserBean.MobileInfo plan) {
		// The title is selectedPlanText, which describes the last plan whose join button was
		// pressed; the plan argument itself goes only to TelecomPlanInputListener.
		inputDialog = new AlertView(selectedPlanText, "请输入加入计划的手机号：", "取消",
				null, new String[] { "确定" }, context, Style.Alert,
				new TelecomPlanInputListener(
						this, plan));

		ViewGroup extView = (ViewGroup) LayoutInflater.from(this.context)
				.inflate(R.layout.alertext_form, null);
		// phoneInput is kept in a field so dismissInputDialog can use its window token to hide the
		// keyboard.
		phoneInput = (EditText) extView.findViewById(R.id.etName);
		phoneInput.setOnFocusChangeListener(new TelecomInputFocusListener(this));

		inputDialog.addExtView(extView);
		showInputDialog();
	}

	/**
	 * 验证手机号码
	 * 
	 * @param phoneNum
	 */
	public static boolean isValidMobile(String phoneNum) {
		// Matches 11-digit numbers as a whole. Accepted starts are 13x, 145, 147, 15x except 154,
		// 176, 177, 178 and 18x, each followed by 8 digits; 1700, 1705 and 1709 are each followed
		// by 7 digits. For example, 13812345678 matches and 15412345678 does not.
		String check = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
		return Pattern.matches(check, phoneNum);
	}

	/**
	 * 隐藏加入计划填写联系方式的对话框
	 */
	final void dismissInputDialog() {
		// Requires inputMethodManager from createPlanHolder and phoneInput from showJoinDialog;
		// both must be set before this runs.
		inputMethodManager.hideSoftInputFromWindow(
				phoneInput.getWindowToken(), 0);
		inputDialog.setMarginBottom(0);
	}

	@Override
	public void onResult(Object o) {
		// ObjectCallback result; this hides the keyboard of the phone input.
		dismissInputDialog();
	}

	@Override
	public void onResult(final Object o, int position) {
	}

	/**
	 * 创建列表中每个Item的ViewHolder
	 */

	public TelecomPlanViewHolder createPlanHolder(ViewGroup parent, int viewType) {
		// Runs for every new holder, so these shared dialogs and services are rebuilt each time,
		// and the fields keep the ones created last.
		loadingDialog = new DialogHelper(context);
		View view = View.inflate(context, R.layout.contract_plan_item, null);
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Placeholder title and text; this adapter is registered both as the dialog's item
		// callback and as its dismiss listener.
		planDialog = new AlertView("标题", "内容", "取消", new String[] { "确定" }, null,
				context, Style.Alert, this).setCancelable(true).setOnDismissListener(this);
		return new TelecomPlanViewHolder(this, view);
	}

	/** ViewHolder与item绑定，填充数据 */
	public void bindPlanView(final TelecomPlanViewHolder holder, final int i) {
		MobileUserBean.MobileInfo plan = plans.get(i);
		// PlanMonthlyClickListener reads this position tag to find the row's plan.
		holder.joinButton.setTag(Integer.valueOf(i));
		holder.planTypeTitle.setText("电信");
		holder.chargeAmount.setText(plan.getMonthly_rent() + "元");
		// 详情
		planDescription = "每月免费赠送" + plan.getReal_monthly_rent() + "元话费，包含"
				+ plan.getMinute() + "分钟话费，" + plan.getFlow()
				+ "流量，诚信履约金为" + plan.getPrice()
				+ "元,合约期满一年，诚信履约金100%返还。";
		// planDescription is a shared field overwritten on every bind, so afterwards it holds only
		// the last bound row's text.
		holder.detail.setText(planDescription);

		// joinButton的点击事件
		holder.joinButton.setOnClickListener(new PlanMonthlyClickListener(this));

		// The click and long-click listeners capture the position i as it is at bind time.
		holder.itemView.setOnClickListener(new PlanItemClickListener(this, holder, i));

		holder.itemView.setOnLongClickListener(new PlanItemLongClickListener(this, holder, i));
	}

	public void showInputDialog() {
		inputDialog.show();
	}

	public void startQueryThread() {
		// Each call starts a new plain thread that runs TelecomPaymentTask with this adapter.
		Runnable authRunnable = new TelecomPaymentTask(this);

		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}

}
