/*
 * Handles taps on HomeFragment's banner and loads its images. A banner with a link opens that link
 * in SurpriseWebviewActivity. A banner without one switches the main screen to the plan tab and
 * shows the goods plan page.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.activity.SurpriseWebviewActivity;
import com.talnovo.yueyuefree.view.BannerClickCallback;

class BannerClickListener implements BannerClickCallback{
	final HomeFragment fragment;BannerClickListener(HomeFragment fr){this.fragment = fr;}
	@Override
	public void onBannerClick(int curImageIndex,View view) {
		// bannerLinks is read by banner position, so it must hold an entry for every banner image
		// shown.
		String link = fragment.bannerLinks.get(curImageIndex);
		
		if (!TextUtils.isEmpty(link)) {
			
			// Links that contain "Activity" get the user id appended, or 0 when none is known,
			// e.g. ".../Activity" with userId 57 becomes ".../Activity/id/57".
			if(link.contains("Activity")){
				if (!TextUtils.isEmpty(fragment.userId)) {
					link = link + "/id/" + fragment.userId;
				} else {
					link = link + "/id/" + "0";
				}
			}
			
			Intent intent = new Intent(fragment.getActivity(), SurpriseWebviewActivity.class);
			intent.putExtra("surprise", link);
			intent.putExtra("fromhome", "home");
			fragment.startActivity(intent);
			
		} else {
			
			MainActivity.planRadio.setChecked(true);
			// The plan page fragment is created on the first such tap and reused after that.
			if(null == fragment.goodsPlanPager){
				fragment.goodsPlanPager = new GoodsPlanPagerFragment();
			}
			fragment.showFragment(fragment.goodsPlanPager);
			
		}
		
	}
	@Override
	public void loadBannerImage(String imageUrl, ImageView imageView) {
		BitmapUtils fb = new BitmapUtils(fragment.getActivity());
		fb.display(imageView, imageUrl);
	}

}
