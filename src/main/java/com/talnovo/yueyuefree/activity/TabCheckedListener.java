/*
 * Maps each tab id of the RadioGroup to one of five fragments cached in MainActivity's fields,
 * then swaps it into main_content with a replace transaction. The activity's fields are the only
 * cache, so this listener and the activity share that state.
 */
package com.talnovo.yueyuefree.activity;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.AboutUsFragment;
import com.talnovo.yueyuefree.fragment.ContractPlanFragment;
import com.talnovo.yueyuefree.fragment.HomeFragment;
import com.talnovo.yueyuefree.fragment.MemberCenterFragment;
import com.talnovo.yueyuefree.fragment.PhoneChargeFragment;

/**
 * Bottom tab bar of MainActivity: puts the checked tab's fragment into main_content. Each fragment
 * is created on its first use and kept in the activity's field.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        // Each case creates its fragment only while the activity field is still null. Switching
        // back to a tab therefore reuses the same instance and whatever state it holds.
        switch (checkedId) {
            case R.id.homepage:
                if (activity.homeFragment == null) {
                    activity.homeFragment = new HomeFragment();
                }
                fragment = activity.homeFragment;
                break;
            case R.id.planpage:
                if (activity.contractPlanFragment == null) {
                    activity.contractPlanFragment = new ContractPlanFragment();
                }
                fragment = activity.contractPlanFragment;
                break;
            case R.id.phone_charge:
                if (activity.phoneChargeFragment == null) {
                    activity.phoneChargeFragment = new PhoneChargeFragment();
                }
                fragment = activity.phoneChargeFragment;
                break;
            case R.id.member_center:
                if (activity.memberCenterFragment == null) {
                    activity.memberCenterFragment = new MemberCenterFragment();
                }
                fragment = activity.memberCenterFragment;
                break;
            case R.id.about_us:
                if (activity.aboutUsFragment == null) {
                    activity.aboutUsFragment = new AboutUsFragment();
                }
                fragment = activity.aboutUsFragment;
                break;
            // An id outside the five tabs returns without any transaction. One example is -1,
            // which RadioGroup reports when its check is cleared.
            default:
                return;
        }
        // replace removes whatever fragment main_content holds, so only one tab's fragment is
        // attached at a time, while the instance lives on in the activity field. commit is carried
        // out later, not before this method returns, and it throws if the activity has already
        // saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragment).commit();
    }
}
