/*
 * Handles the home page data reply for HomeFragment. An error reply is toasted. Otherwise the
 * banner image list and link list are stored on the fragment, where BannerClickListener reads
 * links by position, and the images are passed to setBanners.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.HomeInfoBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.ArrayList;

class HomeInfoCallback implements LoginCallback {
	final HomeFragment fragment;HomeInfoCallback(HomeFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			fragment.loadingDialog.dismiss();//取消对话框
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean msgBean = (RegisterMessageBean) entity;
				String message = msgBean.getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);// 提示警告信息
				}
			} else {
				HomeInfoBean bean_home = (HomeInfoBean) entity;
				bean_home.getList();
				fragment.bannerImages = bean_home.getBanner();
				fragment.bannerLinks = bean_home.getUrl();
				
				// The images are copied into a new list, so setBanners always gets a non-null
				// list, which is empty when the reply had no banners.
				ArrayList<String> w_names = new ArrayList<String>();
				if(null != fragment.bannerImages){
					for (int i = 0; i < fragment.bannerImages.size(); i++) {
						w_names.add(fragment.bannerImages.get(i));
					}
				}						
				fragment.setBanners(w_names);
			
			}
		}		
	}
}
