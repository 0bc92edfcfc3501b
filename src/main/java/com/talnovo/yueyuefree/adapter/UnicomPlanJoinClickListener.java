/*
 * Handles the join button. It reads the row position from the button's tag, stores that plan and
 * its description text on the adapter, then opens the agreement dialog with the plan's monthly
 * rent as the cost.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class UnicomPlanJoinClickListener implements View.OnClickListener {
    final UnicomPlanAdapter adapter;

    UnicomPlanJoinClickListener(UnicomPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {// 对参加计划按钮添加点击事件监听器（弹出该计划价格描述及是否确定对话框）
        // bindPlan sets this tag; if the tag is missing, unboxing the Integer throws
        // NullPointerException.
        int position=(Integer)v.getTag();
        adapter.selectedInfo = adapter.plans.get(position);//获取该计划信息
        adapter.selectedDescription = "每月免费赠送" + adapter.selectedInfo.getReal_monthly_rent() + "元话费，包含" + adapter.selectedInfo.getMinute() + "分钟话费，" + adapter.selectedInfo
                .getFlow() + "流量，诚信履约金为" + adapter.selectedInfo.getPrice() + "元,合约期满一年，诚信履约金100%返还。";
        adapter.showConfirmDialog(adapter.context, "2016年中国联通月月免", adapter.selectedInfo.getMonthly_rent(), adapter.selectedDescription);
    }

}
