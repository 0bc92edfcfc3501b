/*
 * Shows a screen with a back button and a recharge button. Back finishes the host activity.
 * Recharge opens RechargeActivity with two string extras and then finishes the host.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.RechargeActivity;

public class EverydaySurpriseFragment extends Fragment implements View.OnClickListener{

    private ImageView backButton;
    private ImageView rechargeButton;

    /**
     * Both buttons share this fragment as their click listener, and onClick tells them apart by
     * view id.
     */
    private void bindViews(View view){
        backButton = (ImageView) view.findViewById(R.id.back_one_surprise);
        rechargeButton = (ImageView) view.findViewById(R.id.iv_to_recharge);
        backButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_everyday_surprise,null);
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through and do nothing.
        switch (v.getId()){
            case R.id.back_one_surprise:
                getActivity().finish();
                break;
            case R.id.iv_to_recharge:
                Intent toRecharge = new Intent(this.getActivity(), RechargeActivity.class);
                // Two string extras go with the intent, keyed "recharge" and "one".
                toRecharge.putExtra("recharge","gold");
                toRecharge.putExtra("one","onegold");
                startActivity(toRecharge);
                // Finishing after the launch means Back from the recharge screen does not return
                // here.
                getActivity().finish();
                break;
        }
    }
}
