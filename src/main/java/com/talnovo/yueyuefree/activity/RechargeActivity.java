/*
 * Generic host that shows one of fourteen fragments, picked by the "recharge" string extra.
 * onCreate matches the key against fixed values and swaps the chosen fragment into fl_recharge via
 * showFragment. Results of activities started from here arrive in onActivityResult, which shows
 * any returned "result" text as a long toast.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.AddRealnameFragment;
import com.talnovo.yueyuefree.fragment.BalanceRechargeFragment;
import com.talnovo.yueyuefree.fragment.BuyCarFragment;
import com.talnovo.yueyuefree.fragment.ChangePasswordFragment;
import com.talnovo.yueyuefree.fragment.EntertainFragment;
import com.talnovo.yueyuefree.fragment.ExchangeFlowDetailFragment;
import com.talnovo.yueyuefree.fragment.ForgetPassFragment;
import com.talnovo.yueyuefree.fragment.GoldRechargeFragment;
import com.talnovo.yueyuefree.fragment.HotActivityFragment;
import com.talnovo.yueyuefree.fragment.MyAddressFragment;
import com.talnovo.yueyuefree.fragment.MyExchangeFragment;
import com.talnovo.yueyuefree.fragment.PhoneRechargeListFragment;
import com.talnovo.yueyuefree.fragment.PurchaseTicketFragment;
import com.talnovo.yueyuefree.fragment.RechargeTicketFragment;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class RechargeActivity extends FragmentActivity {
	/**
	 * Same pattern as the other hosts: each field is null when onCreate runs on a new instance, so
	 * the chosen branch always creates its fragment.
	 */
	private GoldRechargeFragment goldFragment;
	private ChangePasswordFragment changePasswordFragment;
	private MyAddressFragment addressFragment;
	private ForgetPassFragment forgetPassFragment;
	private PurchaseTicketFragment purchaseFragment;
	private MyExchangeFragment exchangeFragment;
	private PhoneRechargeListFragment phoneListFragment;
	private RechargeTicketFragment rechargeTicketFragment;
	private EntertainFragment entertainFragment;
	private HotActivityFragment hotActivityFragment;

	private BuyCarFragment buyCarFragment;
	private AddRealnameFragment addRealnameFragment;
	private ExchangeFlowDetailFragment flowDetailFragment;
	private BalanceRechargeFragment balanceFragment;

	private String rechargeType;

	/**
	 * replace detaches any fragment already in fl_recharge, so only one is hosted at a time.
	 */
	private void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_recharge, fragment).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Calling super first lets FragmentActivity pass the result on to a fragment that started
		// the request.
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null result data is toasted, whatever the request or result code, so a returning
		// activity puts its text under "result".
		if (data != null) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			Toast.makeText(RechargeActivity.this, scanResult,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// Tags crash reports from this screen with a fixed numeric scene id.
		CrashReport.setUserSceneTag(this, 13319);
		ToastUtil.addActivity(this);
		// Keys are exact strings. PhoneRechargeActivity, for one, launches this with "rechargeex"
		// for a result and reads back the returnex, numex and amount extras.
		rechargeType = getIntent().getStringExtra("recharge");

		// The chain stops at the first match; a key that matches no branch shows nothing.
		if (rechargeType.equals("gold")) {
			if (goldFragment == null) {
				goldFragment = new GoldRechargeFragment();
			}
			showFragment(goldFragment);
		} else if (rechargeType.equals("change")) {// 修改密码
			if (changePasswordFragment == null) {
				changePasswordFragment = new ChangePasswordFragment();
			}
			showFragment(changePasswordFragment);
		} else if (rechargeType.equals("address")) {
			if (addressFragment == null) {
				addressFragment = new MyAddressFragment();
			}
			showFragment(addressFragment);
		} else if (rechargeType.equals("forget")) {// 忘记密码地点
			if (forgetPassFragment == null) {
				forgetPassFragment = new ForgetPassFragment();
			}
			showFragment(forgetPassFragment);
		} else if (rechargeType.equals("purchase")) {
			if (purchaseFragment == null) {
				purchaseFragment = new PurchaseTicketFragment();
			}
			showFragment(purchaseFragment);
		} else if (rechargeType.equals("goods")) {// 实物兑换地点
			if (exchangeFragment == null) {
				exchangeFragment = new MyExchangeFragment();
			}
			showFragment(exchangeFragment);
		} else if (rechargeType.equals("phoneex")) {
			if (phoneListFragment == null) {
				phoneListFragment = new PhoneRechargeListFragment();
			}
			showFragment(phoneListFragment);
		} else if (rechargeType.equals("rechargeex")) {
			if (rechargeTicketFragment == null) {
				rechargeTicketFragment = new RechargeTicketFragment();
			}
			showFragment(rechargeTicketFragment);
		} else if (rechargeType.equals("entertain")) {
			if (entertainFragment == null) {
				entertainFragment = new EntertainFragment();
			}
			showFragment(entertainFragment);
		} else if (rechargeType.equals("hot")) {
			if (hotActivityFragment == null) {
				hotActivityFragment = new HotActivityFragment();
			}
			showFragment(hotActivityFragment);
		} else if (rechargeType.equals("buy")) {
			if (buyCarFragment == null) {
				buyCarFragment = new BuyCarFragment();
			}
			showFragment(buyCarFragment);
		} else if (rechargeType.equals("realname")) {// 添加实名信息位置
			if (addRealnameFragment == null) {
				addRealnameFragment = new AddRealnameFragment();
			}
			showFragment(addRealnameFragment);
		} else if (rechargeType.equals("flow")) {
			if (flowDetailFragment == null) {
				flowDetailFragment = new ExchangeFlowDetailFragment();
			}
			showFragment(flowDetailFragment);
		} else if (rechargeType.equals("balance")) {
			if (balanceFragment == null) {
				balanceFragment = new BalanceRechargeFragment();
			}
			showFragment(balanceFragment);
		}
	}

}
