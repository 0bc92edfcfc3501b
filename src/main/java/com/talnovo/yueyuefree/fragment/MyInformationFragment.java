/*
 * Shows the account-information screen: the phone number with its middle digits masked, plus rows
 * for changing the password, the address and the real name. onCreateView opens the "person_info"
 * preferences and then calls initViews, which needs them to read the stored id and mobile. The
 * back button and each row get their own listener class, each receiving this fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.tencent.bugly.crashreport.CrashReport;

public class MyInformationFragment extends Fragment {
	private ImageView backButton;
	private LinearLayout changePasswordLayout, addressLayout, realNameLayout;
	private TextView phoneNumText;
	private SharedPreferences preferences;
	private String userMobile, userId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_information, null);

        CrashReport.setUserSceneTag(getActivity(), 13338);

        // Must be assigned before initViews, which reads from it.
        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(layout);

        return layout;
    }

	private void initViews(View layout) {
		// A missing key yields an empty string.
		userId = preferences.getString("userId", "");
		userMobile = preferences.getString("userMobile", "");

        backButton = (ImageView) layout.findViewById(R.id.info_back);

        changePasswordLayout = (LinearLayout) layout.findViewById(R.id.ll_change_password);
        addressLayout = (LinearLayout) layout.findViewById(R.id.ll_address);
        realNameLayout = (LinearLayout) layout.findViewById(R.id.ll_real_name);

        // Below, the shown text keeps characters 0 to 2 and everything from index 7 on, with four
        // asterisks between; for the 11-digit number 13800001234 this gives 138****1234.
        phoneNumText = (TextView) layout.findViewById(R.id.tv_show_phone_num);
        //用*替代用户显示的手机号码中间4位
        String mobile = userMobile.substring(0, 3) + "****" + userMobile.substring(7, userMobile.length());
        phoneNumText.setText(mobile);

        backButton.setOnClickListener(new MyInformationBackListener(this));
        changePasswordLayout.setOnClickListener(new MyInformationChangeListener(this));
        addressLayout.setOnClickListener(new MyInformationAddressListener(this));
        realNameLayout.setOnClickListener(new MyInformationRealnameListener(this));
	}
}
