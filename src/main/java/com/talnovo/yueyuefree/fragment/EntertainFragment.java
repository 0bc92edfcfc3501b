/*
 * Shows an entertainment menu whose entries open a treasure-hunt screen, a lucky-wheel screen, or
 * a dialog for sending red parcels. onCreateView opens the "person_info" preferences before
 * bindViews, because bindViews reads the user id and mobile from them. When the dialog opens, its
 * views are stored in fields so that updateTotal can read the amount and count and set the total
 * text and send button. The text watchers, dialog listeners and callback are built with a
 * reference to this fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LuckyPanActivity;
import com.talnovo.yueyuefree.activity.TreasureHuntActivity;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.math.BigDecimal;

/**
 * Click handler for the back button and the three menu entries; the share dialog's views are kept
 * in fields below.
 */
public class EntertainFragment extends Fragment implements View.OnClickListener {

    private LinearLayout rotateLayout;
    private LinearLayout yabaoLayout;
    private LinearLayout yabaoShareLayout;
    private ImageView backButton;
    private SharedPreferences prefs;

    String userId;
    String userMobile;

    private ImageView redParcelBack;
    EditText amountInput;
    EditText numInput;
    private TextView totalText;
    private Button sendButton;

    private void bindViews(View view) {
        // A missing key yields an empty string rather than null, so later uses of userId and
        // userMobile need no null check.
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
        backButton = (ImageView) view.findViewById(R.id.back_entertain);
        yabaoLayout = (LinearLayout) view.findViewById(R.id.ll_to_yabao);
        rotateLayout = (LinearLayout) view.findViewById(R.id.ll_to_rotate);
        yabaoShareLayout = (LinearLayout) view.findViewById(R.id.ll_to_yabao_share);
        yabaoLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        yabaoShareLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params declared on the root of the XML are
        // ignored.
        View view = inflater.inflate(R.layout.fragment_entertain, null);
        // Must run before bindViews, which reads from prefs straight away.
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_entertain:
                getActivity().finish();
                break;
            case R.id.ll_to_yabao:
                // The host activity is finished after launching, so Back from the new screen does
                // not return to this menu.
                startActivity(new Intent(getActivity(), TreasureHuntActivity.class));
                getActivity().finish();
                break;
            case R.id.ll_to_rotate:  // 幸运大转盘
                startActivity(new Intent(getActivity(), LuckyPanActivity.class));
                getActivity().finish();
                break;
            case R.id.ll_to_yabao_share:
                final Dialog dialog = new Dialog(getActivity(), R.style.MyUpdateDialog);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yabao_share, null);
                dialog.setContentView(dialogView);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // These fields are overwritten each time the dialog opens, so updateTotal works on
                // the most recently shown dialog.
                redParcelBack = (ImageView) dialogView.findViewById(R.id.red_parcel_back);
                amountInput = (EditText) dialogView.findViewById(R.id.et_red_parcel_amount);
                numInput = (EditText) dialogView.findViewById(R.id.et_red_parcel_num);
                sendButton = (Button) dialogView.findViewById(R.id.btn_send_red_parcel);
                totalText = (TextView) dialogView.findViewById(R.id.tv_red_parcel_total);
                // The total stays hidden until something makes it visible.
                totalText.setVisibility(View.INVISIBLE);

                // The same watcher instances are reused for every dialog, because they are created
                // once with the fragment.
                amountInput.addTextChangedListener(amountWatcher);
                numInput.addTextChangedListener(numWatcher);


                // Both listeners get the dialog so they can act on that instance, not on a field.
                redParcelBack.setOnClickListener(new DialogDismissListener(this, dialog));
                sendButton.setOnClickListener(new DialogConfirmListener(this, dialog));
               break;
            default:
                break;
        }
    }

    /**
     * Strips spaces from both inputs, then either resets the total to "0.00" and disables the send
     * button, or shows amount times count to two decimals and enables it. For example, amount
     * "1.5" and count "3" give 4.5, which setScale(2) shows as "4.50".
     */
    final void updateTotal() {
        String amountStr = amountInput.getText().toString().trim().replace(" ", "");
        String numStr = numInput.getText().toString().trim().replace(" ", "");

        // Only the exact text "0" counts as a zero count.
        boolean isContainZero = numStr.equals("0"); //数量是否为0

        if (TextUtils.isEmpty(amountStr) || TextUtils.isEmpty(numStr) || isContainZero) {
            totalText.setText("0.00");
            sendButton.setBackgroundResource(R.drawable.btn_red_parcel_pressed);
            sendButton.setEnabled(false);
        } else {
            BigDecimal amountDec = new BigDecimal(amountStr);
            BigDecimal numDec = new BigDecimal(numStr);
            String total = amountDec.multiply(numDec).setScale(2).toString();
            totalText.setText(total);
            sendButton.setBackgroundResource(R.drawable.btn_red_parcel_selector);
            sendButton.setEnabled(true);
        }
    }

    /**
     * Created when the fragment is constructed, before any dialog exists.
     */
    private TextWatcher amountWatcher = new AmountTextWatcher(this);

    private TextWatcher numWatcher = new ZeroPrefixWatcher(this);


    /**
     * Holds a reference to this fragment so results can reach its fields.
     */
    LoginCallback dataCallback = new ShareResultCallback(this);

}
