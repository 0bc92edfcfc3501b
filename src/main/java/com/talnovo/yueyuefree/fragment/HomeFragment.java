/*
 * Runs the home screen. Creating the view reads the stored user, sends the home data request with
 * homeDataCallback and wires every entry to onClick. A click either swaps a lazily created
 * fragment into main_content after checking a tab in MainActivity, or starts an activity. Most
 * activity entries first ask isLoggedIn and open the login page when it is false. The red parcel
 * entry opens a dialog whose two fields drive recalculateTotal through their text watchers.
 * setBanners sizes the banner carousel from the screen height, fills it and starts it.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.parser.HomeInfoParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ImageCycleView;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every entry icon and carrier row wired in initViews.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private ImageCycleView bannerView;
    private ImageView phoneRechargeIcon;
    private ImageView entertainIcon;
    private ImageView everydaySignIcon;
    private ImageView exchangeCenterIcon;
    private ImageView hotActivityIcon;
    private ImageView yabaoIcon;
    private ImageView surpriseIcon;
    private ImageView redParcelIcon;
    private SharedPreferences prefs;
    private LinearLayout unicomLayout;
    private LinearLayout mobileLayout;
    private LinearLayout telecomLayout;
    private ImageView redParcelBackIcon;
    /**
     * Bound to the fields of the newest red parcel dialog each time one opens. recalculateTotal
     * reads these, along with totalView and sendButton, which are set at the same moment.
     */
    EditText amountEdit, countEdit;
    private TextView totalView;
    private Button sendButton;
    List<String> bannerImages;
    List<String> bannerLinks;
    LoginCallback bannerCallback = new RedPacketShareCallback(this);
    String userId;
    String userMobile;
    DialogHelper loadingDialog;
    private View rootView;
    /**
     * Built with this fragment and added to the amount field of each red parcel dialog.
     */
    private TextWatcher amountWatcher = new HomeAmountWatcher(this);
    // Updates the red parcel total (amount x count) and the send button state
    final void recalculateTotal() {
        String amount = amountEdit.getText().toString().trim().replace(" ", "");
        String count = countEdit.getText().toString().trim().replace(" ", "");
        // Only the exact text "0" counts as zero here.
        boolean isZero = count.equals("0");
        // A lone "." is no amount yet.
        if (!TextUtils.isEmpty(amount) && !amount.equals(".") && !TextUtils.isEmpty(count) && !isZero) {
            // Text that is not a decimal number, such as "1.2.3", makes the BigDecimal constructor
            // throw NumberFormatException.
            BigDecimal amountValue = new BigDecimal(amount);
            BigDecimal countValue = new BigDecimal(count);
            // Rounds half up to two places. "1.5" times "3" gives 4.50, and "0.125" times "1"
            // gives 0.13.
            BigDecimal total = amountValue.multiply(countValue).setScale(2, BigDecimal.ROUND_HALF_UP);
            String totalValue = total.toString();
            totalView.setText(totalValue);
            sendButton.setBackgroundResource(R.drawable.btn_red_parcel_selector);
            sendButton.setEnabled(true);
        } else {
            totalView.setText("0.00");
            sendButton.setBackgroundResource(R.drawable.btn_red_parcel_pressed);
            sendButton.setEnabled(false);
        }
    }
    /**
     * Built with this fragment and added to the count field of each red parcel dialog.
     */
    private TextWatcher countWatcher = new LeadingZeroTextWatcher(this);
    /**
     * Used by every login-gated entry when isLoggedIn returns false.
     */
    private void openLoginPage() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
    /**
     * Replaces whatever is in main_content with the given fragment. commit schedules the change
     * rather than applying it at once.
     */
    void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, fragment);
        transaction.commit();
    }
    /**
     * Returns the display height in pixels from the application context's resources, or 0 for a
     * null context.
     */
    public static int getScreenHeight(Context context)
    {
        int result = 0;
        if (context != null) {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            result = dm.heightPixels;
        }
        return result;
    }
    /**
     * prefs must already be set, as onCreateView does before calling this. Every new view sends
     * the home data request again.
     */
    private void initViews(View view) {
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
        loadingDialog = new DialogHelper(getActivity());
        bannerView = (ImageCycleView) view.findViewById(R.id.cycleView);
        phoneRechargeIcon = (ImageView) view.findViewById(R.id.iv_home_phone_recharge);
        entertainIcon = (ImageView) view.findViewById(R.id.iv_home_entertain);
        exchangeCenterIcon = (ImageView) view.findViewById(R.id.iv_home_exchange_center);
        everydaySignIcon = (ImageView) view.findViewById(R.id.iv_everyday_sign);
        hotActivityIcon = (ImageView) view.findViewById(R.id.iv_home_hot_activity);
        yabaoIcon = (ImageView) view.findViewById(R.id.iv_home_yabao);
        surpriseIcon = (ImageView) view.findViewById(R.id.iv_home_surprise);
        redParcelIcon = (ImageView) view.findViewById(R.id.iv_home_red_parcel);
        unicomLayout = (LinearLayout) view.findViewById(R.id.ll_home_unicom);
        mobileLayout = (LinearLayout) view.findViewById(R.id.ll_home_mobile);
        telecomLayout = (LinearLayout) view.findViewById(R.id.ll_home_telecom);
        HomeInfoParser parser = new HomeInfoParser();
        // This call is given loadingDialog, and the reply goes to homeDataCallback.
        LoginHelper.login(homeDataCallback, parser, loadingDialog, getActivity());
        phoneRechargeIcon.setOnClickListener(this);
        entertainIcon.setOnClickListener(this);
        everydaySignIcon.setOnClickListener(this);
        exchangeCenterIcon.setOnClickListener(this);
        hotActivityIcon.setOnClickListener(this);
        yabaoIcon.setOnClickListener(this);
        surpriseIcon.setOnClickListener(this);
        redParcelIcon.setOnClickListener(this);
        unicomLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        telecomLayout.setOnClickListener(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CrashReport.setUserSceneTag(getActivity(), 13349);
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        initViews(rootView);
        return rootView;
    }

    /**
     * The banner gets 3/12, a quarter, of the screen height in integer math, with the multiply
     * done first. For 1000 px that is 1000*3/12 = 250, where dividing first would give 83*3 = 249.
     * A null activity gives a height of 0 through getScreenHeight.
     */
    public void setBanners(ArrayList<String> imgLinks) {
        LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 3 / 12);
        bannerView.setLayoutParams(adViewParams);
        BannerClickListener listener = new BannerClickListener(this);
        // The image list is set before cycling starts. The click listener is built with this
        // fragment.
        bannerView.setImageResources(imgLinks, listener);
        bannerView.startImageCycle();
    }

    /**
     * Reads the "isLogin" flag, which is false when absent.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean("isLogin", false);
    }

    public LoginCallback homeDataCallback = new HomeInfoCallback(this);

    /**
     * Each of these is created on its first click and reused after that, so later clicks show the
     * same instance.
     */
    private UnicomPlanPagerFragment unicomPlanPager;
    private MobilePlanPagerFragment mobilePlanPager;
    private TelecomPlanPagerFragment telecomPlanPager;
    /**
     * Package-private and never created in this file.
     */
    GoodsPlanPagerFragment goodsPlanPager;
    private PhoneChargeFragment phoneChargeFragment;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_phone_recharge:
            // Checks the phone recharge tab through MainActivity's static radio button before
            // swapping in the fragment.
            MainActivity.phoneChargeRadio.setChecked(true);
                if (phoneChargeFragment == null) {
                    phoneChargeFragment = new PhoneChargeFragment();
                }
                showFragment(phoneChargeFragment);
                break;
            case R.id.iv_home_entertain:
                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("recharge", "entertain");
                    startActivity(intent);
                } else {
                    openLoginPage();
                }
                break;
            case R.id.iv_home_exchange_center:
                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "exchange");
                    startActivity(intent);
                } else {
                    openLoginPage();
                }
                break;
            case R.id.iv_home_red_parcel:
                if (isLoggedIn()) {
                    // Each click builds a new dialog. The fields below are rebound to its views,
                    // and the same two watcher instances are added to the new edit fields.
                    final Dialog dialog = new Dialog(getActivity(), R.style.MyUpdateDialog);
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = inflater.inflate(R.layout.dialog_red_parcel, null);
                    dialog.setContentView(view);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    redParcelBackIcon = (ImageView) view.findViewById(R.id.red_parcel_back);
                    amountEdit = (EditText) view.findViewById(R.id.et_red_parcel_amount);
                    countEdit = (EditText) view.findViewById(R.id.et_red_parcel_num);
                    sendButton = (Button) view.findViewById(R.id.btn_send_red_parcel);
                    totalView = (TextView) view.findViewById(R.id.tv_red_parcel_total);
                    amountEdit.addTextChangedListener(amountWatcher);
                    countEdit.addTextChangedListener(countWatcher);
                    // Both listeners are built with this fragment and the dialog they belong to.
                    redParcelBackIcon.setOnClickListener(new HomeDialogCancelListener(this, dialog));
                    sendButton.setOnClickListener(new HomeDialogConfirmListener(this, dialog));
                } else {
                    openLoginPage();
                }
                break;
            case R.id.iv_home_hot_activity:
                if (isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("recharge", "hot");
                    startActivity(intent);
                } else {
                    openLoginPage();
                }
                break;
            // Sign-in opens RechargeActivity with the same "hot" extra as the hot activity and
            // surprise entries.
            case R.id.iv_everyday_sign:
                    if (isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                        intent.putExtra("recharge", "hot");
                        startActivity(intent);
                    } else {
                        openLoginPage();
                    }
                break;
            case R.id.ll_home_unicom:
                // Each carrier entry checks the contract plan tab before showing the plan pager
                // that opens on its carrier's tab.
                MainActivity.planRadio.setChecked(true);
                if (unicomPlanPager == null) {
                    unicomPlanPager = new UnicomPlanPagerFragment();
                }
                showFragment(unicomPlanPager);
                break;
            case R.id.ll_home_mobile:
                MainActivity.planRadio.setChecked(true);
                if (mobilePlanPager == null) {
                    mobilePlanPager = new MobilePlanPagerFragment();
                }
                showFragment(mobilePlanPager);
                break;
            case R.id.ll_home_telecom:
                MainActivity.planRadio.setChecked(true);
                if (telecomPlanPager == null) {
                    telecomPlanPager = new TelecomPlanPagerFragment();
                }
                showFragment(telecomPlanPager);
                break;
            case R.id.iv_home_yabao:
                // Opens RechargeActivity with the same "entertain" extra as the entertain entry,
                // without the login check.
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                intent.putExtra("recharge", "entertain");
                startActivity(intent);
                break;
            case R.id.iv_home_surprise:
                if (isLoggedIn()) {
                    Intent intent1 = new Intent(getActivity(), RechargeActivity.class);
                    intent1.putExtra("recharge", "hot");
                    startActivity(intent1);
                } else {
                    openLoginPage();
                }
                break;
            default:
                break;
        }
    }

    // Reloads the stored user data whenever the fragment resumes
    @Override
    public void onResume() {
        super.onResume();
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
    }
}
