/*
 * Sets up the change-password screen. It opens the person_info preferences, reads the stored user
 * id and mobile, binds the three password inputs, and gives the back and submit buttons to
 * listener classes built with this fragment. Those listeners reach the inputs and ids through the
 * package-private fields.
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

/**
 * 修改密码的fragment。原密码、新密码和确认密码由PasswordSubmitListener检查后提交(User/Update)，
 * 成功后PasswordChangeCallback要求重新登录。
 */
public class ChangePasswordFragment extends Fragment {
    private ImageView backButton;
    private Button submitButton;

    EditText originalPassInput;
    EditText newPassInput;
    EditText confirmPassInput;

    SharedPreferences prefs;
    String userId;
    String userMobile;

    /**
     * Built when the fragment object is constructed, so it exists before any view and is shared by
     * every submit from this instance.
     */
    LoginCallback passwordCallback = new PasswordChangeCallback(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, null);

        // prefs must be assigned before initViews runs, because initViews reads userId and
        // userMobile from it. Reversing the order would throw NullPointerException.
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        // Both values default to an empty string when nothing is stored, so the helper classes see
        // "" rather than null.
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");

        backButton = (ImageView) view.findViewById(R.id.change_password_back);
        originalPassInput = (EditText) view.findViewById(R.id.et_original_pass);
        newPassInput = (EditText) view.findViewById(R.id.et_new_pass);
        confirmPassInput = (EditText) view.findViewById(R.id.et_confirm_new_pass);
        submitButton = (Button) view.findViewById(R.id.btn_change_password);

        backButton.setOnClickListener(new ClickFinishListener(this));
        submitButton.setOnClickListener(new PasswordSubmitListener(this));
    }
}
