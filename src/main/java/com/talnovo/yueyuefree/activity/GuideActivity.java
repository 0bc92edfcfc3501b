/*
 * Runs the first-launch guide: three full-screen images in a ViewPager, with a row of dot
 * indicators that can also be tapped to jump. onCreate opens the "lead_record" preferences, then
 * initViews creates the image loader and an adapter over a still-empty list, and setupPager fills
 * that list before attaching the adapter. The selected page is tracked in currentIndex and shown
 * by disabling its dot. A swipe past the last page starts MainActivity, stores "is_lead" as true
 * and finishes; the start button is handled by GuideStartClickListener.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.ImagePagerAdapter;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ImagePagerAdapter viewPagerAdapter;
    private ArrayList<View> mPagerList;

    private ImageView[] mImageViews;

    // 引导图片资源
    private static final int[] pics = {R.drawable.guide1,
            R.drawable.guide2, R.drawable.start_bg};

    private DisplayImageOptions options;
    private ViewPager vp;
    private ImageLoader mImageLoader;

    // 记录当前选中位置
    private int currentIndex;

    //记录是否正在结束引导页
    private boolean isEnd = false;

    SharedPreferences sp;


    private Button start;

    private void initViews() {
        mImageLoader = ImageLoader.getInstance();
        // Images are cached in memory only, not on disk.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(false).build();
        mPagerList = new ArrayList<>();
        vp = (ViewPager) findViewById(R.id.viewpager);
        start = (Button) findViewById(R.id.into_main);
        // The adapter holds the same list object that setupPager fills later, so the views are
        // present by the time setAdapter runs.
        viewPagerAdapter = new ImagePagerAdapter(mPagerList);
        start.setOnClickListener(new GuideStartClickListener(this));
    }

    /**
     * 初始化引导图片列表
     */
    private void setupPager() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // An index past 2 would still add an ImageView, but with no image loaded into it.
        for (int i = 0; i < pics.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(mParams);
            if (i == 0) {
                mImageLoader.displayImage("drawable://" + R.drawable.guide1, imageView, options);
            } else if (i == 1) {
                mImageLoader.displayImage("drawable://" + R.drawable.guide2, imageView, options);
            } else if (i == 2) {
                mImageLoader.displayImage("drawable://" + R.drawable.start_bg, imageView, options);
            }
            mPagerList.add(imageView);
        }
        vp.setAdapter(viewPagerAdapter);
        vp.setOnPageChangeListener(this);

        // 初始化引导图片的小圆点
        setupIndicators();
    }

    /**
     * 初始化引导图片的小圆点
     */
    private void setupIndicators() {

        // The layout's indicator container must have at least pics.length children, each an
        // ImageView, or the cast or the array access fails.
        LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout);
        mImageViews = new ImageView[pics.length];
        for (int i = 0; i < pics.length; i++) {
            mImageViews[i] = (ImageView) ll.getChildAt(i);
            mImageViews[i].setEnabled(true);
            mImageViews[i].setOnClickListener(this);
            // The tag stores the page index that onClick reads back.
            mImageViews[i].setTag(i);

        }

        currentIndex = 0;

        // A disabled dot marks the current page, so page 0 starts disabled and all others enabled.
        mImageViews[currentIndex].setEnabled(false);
    }

    /**
     * 滑动图片
     *
     * @param position 要跳转的图片位置
     */
    private void scrollToPage(int position) {
        // An out-of-range position is ignored instead of being passed to the pager.
        if (position >= 0 && position < pics.length)
            vp.setCurrentItem(position);
    }

    /**
     * 选中小图标
     */
    private void selectIndicator(int position) {
        // Ignores invalid positions and the current page. Otherwise it disables the new dot,
        // re-enables the old one and moves currentIndex; for example, going from 0 to 2 enables
        // dot 0 and disables dot 2.
        if (position < 0 || position > pics.length - 1
                || currentIndex == position) {
            return;
        }
        mImageViews[position].setEnabled(false);
        mImageViews[currentIndex].setEnabled(true);
        currentIndex = position;
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:// 空闲阶段
                if (vp.getCurrentItem() == pics.length - 1) {// 在最后一张图片时,再次滑动将跳入主页面
                    // isEnd is cleared by dragging and set by settling and by idle. The jump
                    // happens only when dragging is followed directly by idle on the last page,
                    // not when the pager arrives there by settling.
                    if (!isEnd) {
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        // commit writes synchronously, so the flag is stored before the activity
                        // finishes.
                        sp.edit().putBoolean("is_lead", true).commit();
                        finish();
                    }
                }
                isEnd = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:// 拖拉阶段
                isEnd = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:// 向一侧滑动阶段
                isEnd = true;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the dots have this listener, and each carries an Integer tag set in
        // setupIndicators.
        int position = (Integer) v.getTag();
        scrollToPage(position);
        selectIndicator(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        CrashReport.setUserSceneTag(this, 13313);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        sp = getSharedPreferences("lead_record", Activity.MODE_PRIVATE);
        initViews();
        // 初始化引导页视图列表
        setupPager();
    }
}
