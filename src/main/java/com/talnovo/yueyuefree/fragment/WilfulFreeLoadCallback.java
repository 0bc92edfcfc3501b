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
	final WilfulFreeFragment f;
	private String banner;


	WilfulFreeLoadCallback(WilfulFreeFragment wilfulFreeFragment) {
		f = wilfulFreeFragment;
	}



	@Override
	public void onEntityReceived(BaseEntity result) {
		if (result != null) {
			MobileUserBean mobileUser = (MobileUserBean) result;
			f.mobileInfos = mobileUser.getList();
			banner = mobileUser.getBanner();
		}
		// 结束加载提示
		f.loadingDialog.dismiss();
		// 列表数据
		LinearLayoutManager llm = new LinearLayoutManager(f.getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		f.recyclerView.setLayoutManager(llm);
    /* 在RecyclerView的基础上加上自定义的头布局 */
		f.header.attachTo(f.recyclerView);
		// 设置list的适配器
		f.adapter = new ContractPlanAdapter(f.getActivity(), f.mobileInfos);
		f.recyclerView.setAdapter(f.adapter);
	}

}
