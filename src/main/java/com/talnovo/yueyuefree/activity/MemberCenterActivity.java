/*
 * Hosts one member-center screen chosen by the string extra "MemberCenter" read in onCreate. The
 * value is matched against fixed keys such as "contract", "gold" or "surprise". The matching
 * fragment is created, and showFragment swaps it into the fl_member_center container. Only one
 * fragment is shown per launch, and a key that matches no branch leaves the container empty.
 */
package com.talnovo.yueyuefree.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.EverydaySurpriseFragment;
import com.talnovo.yueyuefree.fragment.ExchangeCenterFragment;
import com.talnovo.yueyuefree.fragment.MyBalanceFragment;
import com.talnovo.yueyuefree.fragment.MyCheckFragment;
import com.talnovo.yueyuefree.fragment.MyContractPlanFragment;
import com.talnovo.yueyuefree.fragment.MyGoldFragment;
import com.talnovo.yueyuefree.fragment.MyInformationFragment;
import com.talnovo.yueyuefree.fragment.MyOrderFragment;
import com.talnovo.yueyuefree.fragment.MyTicketFragment;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MemberCenterActivity extends FragmentActivity {
	/**
	 * There is one field per possible screen. In a freshly created activity all of them are null,
	 * so each branch in onCreate always builds a new fragment and the field just keeps a reference
	 * to it.
	 */
	private MyContractPlanFragment contractFragment;
	private MyCheckFragment checkFragment;
	private MyGoldFragment goldFragment;
	private MyTicketFragment ticketFragment;
	private MyBalanceFragment balanceFragment;
	private MyInformationFragment informationFragment;
	private MyOrderFragment orderFragment;
	private ExchangeCenterFragment exchangeFragment;
	private EverydaySurpriseFragment surpriseFragment;

	private FrameLayout frameLayout;
	private String memberType;

	/**
	 * Uses replace rather than add, so any fragment already in fl_member_center is removed before
	 * the new one is attached. commit schedules the transaction instead of running it at once.
	 */
	private void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_member_center, fragment).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_center);
		// Tags crash reports raised from this screen with a fixed numeric scene id.
		CrashReport.setUserSceneTag(this, 13317);
		ToastUtil.addActivity(this);
		frameLayout = (FrameLayout) findViewById(R.id.fl_member_center);
		// Callers must put this extra. The comparisons below are exact and case-sensitive, so
		// "Gold" would match nothing.
		memberType = getIntent().getStringExtra("MemberCenter");

		if (memberType.equals("contract")) {
			if (contractFragment == null) {
				contractFragment = new MyContractPlanFragment();
			}
			showFragment(contractFragment);
		} else if (memberType.equals("check")) {
			if (checkFragment == null) {
				checkFragment = new MyCheckFragment();
			}
			showFragment(checkFragment);
		} else if (memberType.equals("gold")) {
			if (goldFragment == null) {
				goldFragment = new MyGoldFragment();
			}
			showFragment(goldFragment);
		} else if (memberType.equals("ticket")) {
			if (ticketFragment == null) {
				ticketFragment = new MyTicketFragment();
			}
			showFragment(ticketFragment);
		} else if (memberType.equals("balance")) {
			if (balanceFragment == null) {
				balanceFragment = new MyBalanceFragment();
			}
			showFragment(balanceFragment);
		} else if (memberType.equals("information")) {// 个人中心
			if (informationFragment == null) {
				informationFragment = new MyInformationFragment();
			}
			showFragment(informationFragment);
		} else if (memberType.equals("exchange")) {// 兑换中心
			if (exchangeFragment == null) {
				exchangeFragment = new ExchangeCenterFragment();
			}
			showFragment(exchangeFragment);
		} else if (memberType.equals("order")) {// 我的订单
			if (orderFragment == null) {
				orderFragment = new MyOrderFragment();
			}
			showFragment(orderFragment);
		} else if (memberType.equals("surprise")) {// 惊喜天天有
			if (surpriseFragment == null) {
				surpriseFragment = new EverydaySurpriseFragment();
			}
			showFragment(surpriseFragment);
		}
	}

}
