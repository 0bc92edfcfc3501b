/*
 * Join-button handler. It finds the plan from the button's position tag, stores it and its
 * description text on the adapter, and opens the adapter's confirm dialog.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class PlanMonthlyClickListener implements View.OnClickListener {
	final MobilePlanAdapter owner;
	PlanMonthlyClickListener(MobilePlanAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View button) {
		// Reads the Integer tag set in bindPlanView; a view without that tag would fail this
		// unboxing.
		int position = (Integer) button.getTag();
		owner.selectedPlan = owner.plans.get(position);
		owner.selectedPlanText = "每月免费赠送" + owner.selectedPlan.getReal_monthly_rent() + "元话费，包含"
				+ owner.selectedPlan.getMinute() + "分钟话费，"
				+ owner.selectedPlan.getFlow() + "流量，诚信履约金为"
				+ owner.selectedPlan.getPrice() + "元,合约期满一年，诚信履约金100%返还。";
		// The plan's monthly rent is passed as the dialog's fee argument.
		owner.showConfirmDialog(owner.context, "2016年中国电信月月免", owner.selectedPlan.getMonthly_rent(), owner.selectedPlanText);
	}
}
