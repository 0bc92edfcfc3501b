/*
 * Shows the about screen. onCreate() takes an inflater from the host activity, and onCreateView()
 * inflates the layout with it, tags Bugly crash reports and hands the view to initViews().
 * initViews() fills in the version label and runs animateIn() on two icon/detail pairs, so each
 * plus icon spins once while its detail image fades in. It then makes this fragment the click
 * listener for both plus icons.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 关于我们
 */

public class AboutUsFragment extends Fragment implements View.OnClickListener {

    private ImageView plusImage1;
    private ImageView detailImage1;
    private ImageView detailImage2;
    private ImageView plusImage2;
    private TextView versionText;

    /**
     * Set in onCreate() and used by onCreateView instead of the inflater passed in, so onCreate() has to run
     * before the view is built.
     */
    private LayoutInflater inflater;

    private void initViews(View view) {
        plusImage1 = (ImageView) view.findViewById(R.id.iv_plus1);
        plusImage2 = (ImageView) view.findViewById(R.id.iv_plus2);
        versionText = (TextView) view.findViewById(R.id.tv_mfb_versionName);
        // Any exception while reading the version name is printed, and the label keeps the text
        // from the layout.
        try {
            versionText.setText("（免费宝V"+ToastUtil.getVersionName(getActivity())+"）");
        } catch (Exception e) {
            e.printStackTrace();
        }
        detailImage1 = (ImageView) view.findViewById(R.id.about_us_detail1);
        detailImage2 = (ImageView) view.findViewById(R.id.about_us_detail2);

        animateIn(plusImage1, detailImage1);
        animateIn(plusImage2, detailImage2);

        plusImage1.setOnClickListener(this);
        plusImage2.setOnClickListener(this);
    }

    /**
     * Both animations last 1000 ms and keep their end state through setFillAfter. The rotation
     * turns the icon one full circle around its own center (0.5, 0.5 relative to itself).
     */
    private void animateIn(ImageView plusImage, ImageView detailImage) {
        final RotateAnimation rotateAnimation = new RotateAnimation(
                0,360f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f
                );
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);

        plusImage.startAnimation(rotateAnimation);

        // The image is made visible before the fade starts, so the fade from alpha 0 to 1 is drawn
        // even if the layout starts it hidden.
        detailImage.setVisibility(View.VISIBLE);
        detailImage.startAnimation(alphaAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root view are not
        // resolved against container.
        View view = this.inflater.inflate(R.layout.fragment_about_us, null);

        // Sets the Bugly crash-report scene tag before any view work, so a crash inside
        // initViews() is reported under it.
        CrashReport.setUserSceneTag(getActivity(), 13328);

        initViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
