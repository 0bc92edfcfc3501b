/*
 * Builds MobileUserFragment's phone number list after its data reply. It stores the bean's list,
 * dismisses the loading dialog, and sets up a vertical RecyclerView with the header view and a
 * PhoneNumberPlanAdapter.
 */
package com.talnovo.yueyuefree.fragment;

import android.support.v7.widget.LinearLayoutManager;
import com.talnovo.yueyuefree.adapter.PhoneNumberPlanAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class MobileUserCallback implements LoginCallback {
	final MobileUserFragment fragment;MobileUserCallback(MobileUserFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			MobileUserBean bean = (MobileUserBean)entity;
			fragment.mobileInfos = bean.getList();
		}
		
		// This runs even for a null entity; the list is then built from whatever mobileInfos
		// already held.
		fragment.loadingDialog.dismiss();//取消对话框

		// 创建并设置LayoutManager
		android.support.v7.widget.LinearLayoutManager mLayoutManager = new android.support.v7.widget.LinearLayoutManager(fragment.getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		fragment.recyclerView.setLayoutManager(mLayoutManager);
		fragment.headerView.attachTo(fragment.recyclerView);
		
		// 创建并设置Adapter
		fragment.listAdapter = new PhoneNumberPlanAdapter(fragment.getActivity(), fragment.mobileInfos);
		fragment.recyclerView.setAdapter(fragment.listAdapter);
		
	}
	
}
