/*
 * Lets the user view and edit a delivery address. onCreateView opens the "person_info"
 * preferences. initViews reads userId and userMobile from them and immediately sends a
 * MyAddressParser request with loadListener. Tapping save trims the four inputs and validates them
 * in order. Only when all checks pass and both stored ids are non-empty does it send an
 * AddressParser request with saveListener and the loading dialog. The change button re-enables the
 * inputs and the save button; nothing in this class disables them.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.AddressParser;
import com.talnovo.yueyuefree.parser.MyAddressParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Pattern;

/**
 * 我的收货地址
 */

public class MyAddressFragment extends Fragment implements View.OnClickListener {
    private SharedPreferences prefs;
    private String userId;
    private String userMobile;
    /**
     * Package-private fields can be reached by classes in the same package, such as the callbacks
     * constructed with this fragment.
     */
    DialogHelper loadingDialog;
    EditText receiverEdit;
    EditText phoneEdit;
    EditText zipEdit;
    private String phone;
    private String address;
    private String zip;
    private String receiver;
    EditText addressEdit;
    Button saveButton;
    private Button changeButton;
    private ImageView backImage;

    /**
     * 初始化各个试图
     */
    private void initViews(View rootView) {
        loadingDialog = new DialogHelper(getActivity());
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
        receiverEdit = (EditText) rootView.findViewById(R.id.et_get_goods);
        phoneEdit = (EditText) rootView.findViewById(R.id.et_get_phone);
        zipEdit = (EditText) rootView.findViewById(R.id.et_zip);
        addressEdit = (EditText) rootView.findViewById(R.id.et_goods_address);
        MyAddressParser myAddressParser = new MyAddressParser(userId, userMobile);
        // Sent before the buttons are looked up. loadListener is set by a field initializer, so it
        // is already non-null here.
        LoginHelper.login(loadListener, myAddressParser, getActivity());
        saveButton = (Button) rootView.findViewById(R.id.btn_save_address);
        changeButton = (Button) rootView.findViewById(R.id.btn_change_address);
        backImage = (ImageView) rootView.findViewById(R.id.goods_address_back);
        backImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    /**
     * 验证手机号
     */
    public static boolean isValidMobile(String mobile) {
        // The whole string must match one of two forms. The first is 11 digits starting 13x, 145
        // or 147, 15 other than 154, 176 to 178, or 18x. The second is 1700, 1705 or 1709 followed
        // by 7 digits. For example, 13812345678 passes, while 15412345678 and 17012345678 fail.
        String regex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";

        return Pattern.matches(regex, mobile);
    }

    /**
     * 验证邮政编码
     */
    public static boolean isValidZip(String zip) {
        // Pattern.matches needs the whole input to match, so only six digits not starting with 0
        // pass: 100000 passes, while 012345 and 1000001 fail.
        String regex = "[1-9]\\d{5}(?!\\d)";
        return Pattern.matches(regex, zip);
    }

    /**
     * Created when the fragment is constructed, before onCreateView, so both are ready when
     * initViews and onClick use them.
     */
    private LoginCallback saveListener = new AddressSubmitCallback(MyAddressFragment.this);
    private LoginCallback loadListener = new AddressLoadCallback(MyAddressFragment.this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_goods_address, null);
        CrashReport.setUserSceneTag(getActivity(), 13352);
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_address_back:
                getActivity().finish();
                break;
            case R.id.btn_save_address:
                // Inputs are trimmed, so text made only of spaces counts as empty.
                receiver = receiverEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                zip = zipEdit.getText().toString().trim();
                address = addressEdit.getText().toString().trim();
                // Checks run in this order, and the first failure shows its toast: receiver, phone
                // present, phone format, zip present, zip format, address.
                if (!TextUtils.isEmpty(receiver)) {

                    if (!TextUtils.isEmpty(phone)) {
                        if (isValidMobile(phone)) {
                            if (!TextUtils.isEmpty(zip)) {
                                if (isValidZip(zip)) {
                                    if (!TextUtils.isEmpty(address)) {
                                        // If either stored id is empty, for example after logout
                                        // cleared them, the save is dropped with no toast.
                                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
                                            AddressParser alterRequestParser = new AddressParser(userId, userMobile, receiver, "", address, zip, "", phone);
                                            LoginHelper.login(saveListener, alterRequestParser, loadingDialog, getActivity());
                                        }

                                    } else ToastUtil.showToast(getActivity(), "请输入收货地址");
                                } else ToastUtil.showToast(getActivity(), "您输入的邮政编码格式不正确");
                            } else ToastUtil.showToast(getActivity(), "请输入邮政编码");
                        } else ToastUtil.showToast(getActivity(), "您输入的手机号码格式不正确");
                    } else ToastUtil.showToast(getActivity(), "请输入手机号码");
                } else ToastUtil.showToast(getActivity(), "请输入收货人");
                break;
            case R.id.btn_change_address:
                saveButton.setEnabled(true);
                saveButton.setBackgroundResource(R.drawable.login_button_background);
                receiverEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                zipEdit.setEnabled(true);
                addressEdit.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
