/*
 * Builds the add-real-name screen. onCreateView() opens the "person_info" preferences, then
 * initViews() reads the stored user id and mobile, finds the views and creates a loading dialog.
 * Back and submit clicks go to FinishClickListener and RealnameSubmitListener, each built with
 * this fragment. nameEdit, loadingDialog, realName, userId and userMobile are package-private, so
 * those same-package classes and AddRealnameCallback can reach them.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.view.DialogHelper;

/**
 * 添加真实姓名的fragment
 */
public class AddRealnameFragment extends Fragment {
    private ImageView backButton;
    private Button submitButton;

    EditText nameEdit;

    SharedPreferences preferences;
    LoginCallback loginCallback = new AddRealnameCallback(this);
    DialogHelper loadingDialog;
    String realName;
    String userId;
    String userMobile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_realname, null);

        // Must be assigned before initViews(), which reads it at once; swapping the two calls
        // would throw a NullPointerException.
        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        // Missing keys give empty strings, never null.
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");

        backButton = (ImageView)view.findViewById(R.id.add_realname_back);
        nameEdit = (EditText)view.findViewById(R.id.et_add_real_name);
        submitButton = (Button)view.findViewById(R.id.btn_add_real_name);

        loadingDialog = new DialogHelper(getActivity());

        backButton.setOnClickListener(new FinishClickListener(this));
        submitButton.setOnClickListener(new RealnameSubmitListener(this));
    }

}
