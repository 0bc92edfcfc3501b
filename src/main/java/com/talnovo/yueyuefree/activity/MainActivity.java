/*
 * Main tab host. onCreate opens the "person_info" preferences, shows RegisterDialog when neither
 * "isLogin" nor "isReg" is true, and then calls initTabs. initTabs puts HomeFragment into
 * R.id.main_content and hands tab changes to TabCheckedListener. The tab group and two radio
 * buttons are public statics, so other classes can reach them. The back key needs a second press
 * within two seconds to exit, and exiting also kills the process.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.fragment.AboutUsFragment;
import com.talnovo.yueyuefree.fragment.ContractPlanFragment;
import com.talnovo.yueyuefree.fragment.HomeFragment;
import com.talnovo.yueyuefree.fragment.MemberCenterFragment;
import com.talnovo.yueyuefree.fragment.PhoneChargeFragment;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.RegisterDialog;
import com.tencent.bugly.crashreport.CrashReport;

public class MainActivity extends FragmentActivity {
    HomeFragment homeFragment;
    AboutUsFragment aboutUsFragment;
    MemberCenterFragment memberCenterFragment;
    PhoneChargeFragment phoneChargeFragment;
    ContractPlanFragment contractPlanFragment;
    /**
     * Reassigned by every initTabs call, so these statics always refer to the views of the most
     * recently created instance.
     */
    public static RadioGroup tabGroup;
    public static RadioButton planRadio;
    public static RadioButton phoneChargeRadio;
    private long lastBackPressTime;
    private SharedPreferences preferences;

    private void showWelcomeDialog(Context context) {
        RegisterDialog registerDialog = new RegisterDialog(
                context);
        registerDialog.show();
        registerDialog.setCallback(new MainRegisterDialogListener(this, registerDialog));
    }

    private void initTabs() {
        // An existing HomeFragment instance is reused instead of being built again.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).commit();
        tabGroup = (RadioGroup) findViewById(R.id.tab_menu);
        planRadio = (RadioButton) findViewById(R.id.planpage);
        phoneChargeRadio = (RadioButton) findViewById(R.id.phone_charge);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 按下返回键推出程序
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // With lastBackPressTime at 0, a press at 10000 ms shows the toast and records 10000.
            // A press at 11500 ms (a 1500 ms gap) exits, while one at 12500 ms (a 2500 ms gap)
            // only shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return false;
            } else {
                finish();
                // After finish, killing the process ends the whole app, including every other
                // activity in it.
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLogin", false);
    }

    public boolean isRegistered() {
        return preferences.getBoolean("isReg", false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CrashReport.setUserSceneTag(this, 13311);
        preferences = getSharedPreferences("person_info", Context.MODE_PRIVATE);
        ToastUtil.init(this);
        // The welcome dialog is shown before the tabs are set up; initTabs still runs while it is
        // open.
        if (!isLoggedIn() && !isRegistered()) {
            showWelcomeDialog(MainActivity.this);
        }
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ShareSDK is stopped when this activity is destroyed.
        ShareSDK.stopSDK(this);

    }

}
