/*
 * Shows the activity area with daily sign-in, daily surprise and invite-friend entries, each a
 * clickable layout handled by the single onClick. onCreateView inflates the layout, and initViews
 * reads userId from the "person_info" preferences, then sends two requests through
 * LoginHelper.login: a SignParser with userInfoListener and a ResultParser with shareListener.
 * onResume sends a DailySurpriseRequest on every resume, and a sign-in click sends a
 * ProgramIndexRequest. The four callbacks are built when the fragment is constructed and hold a
 * reference to it. The surprise entry depends on surpriseType and surpriseUrl, which nothing in
 * this class assigns.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.ShareToFriendActivity;
import com.talnovo.yueyuefree.activity.SurpriseWebviewActivity;
import com.talnovo.yueyuefree.parser.DailySurpriseRequest;
import com.talnovo.yueyuefree.parser.ProgramIndexRequest;
import com.talnovo.yueyuefree.parser.ResultParser;
import com.talnovo.yueyuefree.parser.SignParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;

/**
 * 活动专区
 */

public class HotActivityFragment extends Fragment implements View.OnClickListener {
    private ImageView backHot;
    private LinearLayout signInLayout;//每日签到
    private LinearLayout surpriseLayout;//每日惊喜
    /**
     * Unmarked fields are package-private, so classes in this package can reach them. That
     * includes the callback classes, which are used without an import and receive this fragment.
     */
    ImageView completeImage;
    ImageView surpriseCompleteImage;
    private SharedPreferences prefs;
    String userId;

    /**
     * Compared with "6" and "7" in onClick. If it is null or empty, a surprise click does nothing.
     */
    String surpriseType;//每日惊喜类型
    String surpriseUrl;
    private LinearLayout shareLayout;
    TextView shareGoldText;
    /**
     * 初始化视图
     */
    private void initViews(View rootView) {
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        backHot = (ImageView) rootView.findViewById(R.id.back_hot);
        completeImage = (ImageView) rootView.findViewById(R.id.iv_complete);
        surpriseCompleteImage = (ImageView) rootView.findViewById(R.id.iv_surprise_complete);
        signInLayout = (LinearLayout) rootView.findViewById(R.id.ll_eveday_sign);
        surpriseLayout= (LinearLayout) rootView.findViewById(R.id.ll_one_surprise);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_share_to_friend);
        shareGoldText= (TextView) rootView.findViewById(R.id.tv_share_get_gold);
        signInLayout.setOnClickListener(this);
        surpriseLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        backHot.setOnClickListener(this);
        // A missing "userId" key yields the empty string, and that value is still passed to every
        // request this fragment builds.
        userId = prefs.getString("userId","");
        surpriseCompleteImage.setVisibility(View.GONE);
        SignParser signParser = new SignParser(userId);
        LoginHelper.login(userInfoListener,signParser,getActivity());
        ResultParser resultParser = new ResultParser(userId);
        LoginHelper.login(shareListener,resultParser,getActivity());
    }
    /**
     * Field initializers run when the fragment is constructed, so all four callbacks exist before
     * onCreateView calls initViews, even though they are declared below it.
     */
    LoginCallback userInfoListener = new HotActivityVisibilityCallback(HotActivityFragment.this);
    private LoginCallback signListener = new SignInResultCallback(HotActivityFragment.this);
    private LoginCallback surpriseListener = new OneSurpriseCallback(HotActivityFragment.this);
    private LoginCallback shareListener = new InviteFriendTextCallback(HotActivityFragment.this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_hot_activity, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_hot:
                getActivity().finish();
                break;
            case R.id.ll_eveday_sign://每日签到
                // A new request is built on each tap, using the userId read in initViews.
                ProgramIndexRequest programIndexRequest = new ProgramIndexRequest(userId);
                LoginHelper.login(signListener, programIndexRequest, getActivity());
                break;
            case R.id.ll_one_surprise://每日惊喜
                // Type "6" opens MemberCenterActivity on its "surprise" section. Type "7" opens
                // the web view only when surpriseUrl is non-empty. Any other value does nothing.
                if (!TextUtils.isEmpty(surpriseType)) {
                    if (surpriseType.equals("6")) {
                        Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
                        intent.putExtra("MemberCenter", "surprise");
                        startActivity(intent);
                    }
                    else if (surpriseType.equals("7")) {
                        if (!TextUtils.isEmpty(surpriseUrl)) {
                            Intent intent = new Intent(getActivity(), SurpriseWebviewActivity.class);
                            intent.putExtra("surprise", surpriseUrl);
                            startActivity(intent);
                        }
                    }

                }
                break;
            case R.id.ll_share_to_friend://邀请好友
                Intent intent2 = new Intent(getActivity(),ShareToFriendActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so userId has already been read. The surprise state is
        // requested again each time the fragment returns to the foreground, not only once.
        final DailySurpriseRequest dailySurpriseRequest = new DailySurpriseRequest(userId);
        LoginHelper.login(surpriseListener, dailySurpriseRequest, getActivity());
    }
}
