/*
 * Fills the plan list once the user info query returns. A non-null MobileUserBean supplies
 * mobileInfos and the banner text. The loading dialog is then closed, and the RecyclerView gets a
 * vertical LinearLayoutManager, the header and a new ContractPlanAdapter. This setup runs even for
 * a null result, and the adapter is then built from whatever mobileInfos the fragment already
 * held.
 */
package com.talnovo.yueyuefree.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.talnovo.yueyuefree.adapter.ContractPlanAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * 回调内部类。查询用户信息成功，填充列表数据
 *
 */
class WilfulFreeLoadCallback implements LoginCallback {
	final WilfulFreeFragment fragment;
	private String banner;


	WilfulFreeLoadCallback(WilfulFreeFragment wilfulFreeFragment) {
		fragment = wilfulFreeFragment;
	}



	@Override
	public void onEntityReceived(BaseEntity result) {
		if (result != null) {
			// Every non-null result is cast to MobileUserBean, since this callback has no
			// error-bean branch.
			MobileUserBean mobileUser = (MobileUserBean) result;
			fragment.mobileInfos = mobileUser.getList();
			banner = mobileUser.getBanner();
		}
		// 结束加载提示
		fragment.loadingDialog.dismiss();
		// 列表数据
		LinearLayoutManager llm = new LinearLayoutManager(fragment.getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		fragment.recyclerView.setLayoutManager(llm);
    /* 在RecyclerView的基础上加上自定义的头布局 */
		fragment.header.attachTo(fragment.recyclerView);
		// 设置list的适配器
		fragment.adapter = new ContractPlanAdapter(fragment.getActivity(), fragment.mobileInfos);
		fragment.recyclerView.setAdapter(fragment.adapter);
	}

}
