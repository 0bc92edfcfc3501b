/*
 * Opens the plan detail dialog for a tapped join button whose tag must hold the row's position as
 * an Integer.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

import com.talnovo.yueyuefree.bean.MobileUserBean;

class PlanClickListener implements View.OnClickListener {
	final PhoneNumberPlanAdapter owner;
	PlanClickListener(PhoneNumberPlanAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View view) {
			int position = (Integer) view.getTag();
			// The chosen plan is stored on the owner so the later agreement and phone dialogs can
			// read it. For example, a real monthly rent of 50 makes the title begin 每月免费赠送50元话费.
			owner.selectedInfo = (MobileUserBean.MobileInfo) owner.mobileList.get(position);
			owner.title = "每月免费赠送"
					+ owner.selectedInfo.getReal_monthly_rent() + "元话费，包含"
					+ owner.selectedInfo.getMinute() + "分钟话费，"
					+ owner.selectedInfo.getFlow() + "流量，诚信履约金为"
					+ owner.selectedInfo.getPrice() + "元,合约期满一年，"
					+ "诚信履约金100%返还。";

			owner.showDialog(owner.context, "2016年中国移动月月免",
					owner.selectedInfo.getMonthly_rent(), owner.title);
	}
}
