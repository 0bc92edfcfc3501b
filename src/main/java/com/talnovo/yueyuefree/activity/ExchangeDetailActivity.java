/*
 * Shows the detail page of one exchangeable goods item, whose id arrives in the "goodid" extra.
 * onCreate reads that id before initViews wires the views and hands a GoodsDetailParser and
 * ExchangeDetailDataListener to LoginHelper.login. The package-visible fields price, detailUrl,
 * sellerPhone, specId, exchangeMode, goodsName and stock are never assigned in this class, so they
 * stay null or zero until other code sets them. onClick and onInterceptTouch read them. The
 * TBLayout splits the page into a header and a footer: touches switch to the web detail once the
 * header is scrolled to its bottom.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.GoodsDetailParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ImageCycleView;
import com.talnovo.yueyuefree.view.IntValueListener;
import com.talnovo.yueyuefree.view.SpecificationDialog;
import com.talnovo.yueyuefree.view.TBLayout;
import com.talnovo.yueyuefree.view.TouchInterceptListener;

import java.util.ArrayList;

public class ExchangeDetailActivity extends Activity implements View.OnClickListener,
        IntValueListener, TouchInterceptListener {
    private ImageView buyCarButton;
    private ImageCycleView bannerView;
    private WebView detailWebView;
    TextView nameText;
    TextView promotionText;
    TextView priceText;
    TextView regionText;
    TextView saleText;
    private Button exchangeButton;
    private LinearLayout footerContent, headerContent;
    private ScrollView footerScroll, headerScroll;
    private TBLayout pullLayout;
    private String userId, userMobile, goodId;
    private ImageView backButton;
    private LinearLayout contactSellerLayout;

    String price, goodsImageUrl;
    String detailUrl, sellerPhone, specId;
    String exchangeMode, goodsName;
    int stock;
    private SharedPreferences preferences;
    DialogHelper loadingDialog;

    /**
     * Built in the field initializer, before onCreate runs; it receives the response to the detail
     * request sent at the end of initViews.
     */
    private LoginCallback responseListener = new ExchangeDetailDataListener(
            this);

    /**
     * 根据Context得到屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // A null context yields 0, so callers get a zero height rather than an exception.
        int result = 0;
        if (context != null) {
            // Uses the application context's display metrics, so the value is in raw pixels of the
            // whole screen.
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            result = dm.heightPixels;
        }
        return result;
    }

    /**
     * 初始化View
     */
    private void initViews() {
        pullLayout = (TBLayout) findViewById(R.id.tblayout);
        detailWebView = (WebView) findViewById(R.id.wv_goods_detail);
        // This activity serves as both the pull listener and the content-change listener, which
        // makes TBLayout call onInterceptTouch and onTouchUp below.
        pullLayout.setOnPullListener(this);
        pullLayout.setOnContentChangeListener(this);
        headerScroll = (ScrollView) findViewById(R.id.header);
        footerScroll = (ScrollView) findViewById(R.id.footer);
        // Each ScrollView must have a LinearLayout as its first child; the header's height is
        // compared in onInterceptTouch.
        headerContent = (LinearLayout) headerScroll.getChildAt(0);
        footerContent = (LinearLayout) footerScroll.getChildAt(0);
        preferences = getSharedPreferences("person_info", Activity.MODE_PRIVATE);
        // Both values default to an empty string when the user has never saved them.
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");
        loadingDialog = new DialogHelper(this);
        backButton = (ImageView) findViewById(R.id.iv_good_detail_back);
        buyCarButton = (ImageView) findViewById(R.id.iv_buy_car);
        backButton.setOnClickListener(this);
        buyCarButton.setOnClickListener(this);
        contactSellerLayout = (LinearLayout) findViewById(R.id.ll_contact_seller);
        contactSellerLayout.setOnClickListener(this);
        bannerView = (ImageCycleView) findViewById(R.id.icv_goods_img);
        nameText = (TextView) findViewById(R.id.tv_goods_detail_name);
        priceText = (TextView) findViewById(R.id.tv_goods_detail_price);
        promotionText = (TextView) findViewById(R.id.tv_promotion);
        saleText = (TextView) findViewById(R.id.tv_goods_detail_sale);
        regionText = (TextView) findViewById(R.id.tv_goods_detail_region);
        exchangeButton = (Button) findViewById(R.id.btn_exchange_right_now);
        exchangeButton.setOnClickListener(this);
        // goodId must already be set here, which is why onCreate reads the extra before calling
        // initViews; a missing extra gives a null id.
        GoodsDetailParser detailParser = new GoodsDetailParser(goodId);
        LoginHelper.login(responseListener, detailParser, loadingDialog, this);
    }

    private void showConfirmDialog(Context context, String id) {
        SpecificationDialog specificationDialog = new SpecificationDialog(
                context, id);
        specificationDialog.show();
        specificationDialog.setCancelable(true);
        // The listener is attached after show and gets both the dialog and the goods id.
        specificationDialog.setListener(new ExchangeSpecListener(this, specificationDialog, id));
    }

    @Override
    public void onValueChanged(int i) {
        switch (i) {
            default:
                break;
        }
    }

    /**
     * 设置banner
     */
    public void setBanners(ArrayList<String> arrayList) {
        // Integer math multiplies before dividing, so the banner takes half the screen: a 1920 px
        // screen gives 1920 * 6 / 12 = 960 px.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (ExchangeDetailActivity.getScreenHeight(this) * 6) / 12);
        bannerView.setLayoutParams(listParams);
        ExchangeDetailImageLoader imgLoader = new ExchangeDetailImageLoader(
                ExchangeDetailActivity.this);
        bannerView.setImageResources(arrayList, imgLoader);
        bannerView.startImageCycle();
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        // The header counts as fully scrolled when its visible bottom reaches its content height.
        // With scrollY 400, height 1200 and content 1800, 1600 < 1800 returns false; at scrollY
        // 600 the sum reaches 1800 and the footer takes over.
        if (headerScroll.getScrollY() + headerScroll.getHeight() < headerContent
                .getHeight()) {
            return false;
        } else {
            // Each intercepted touch enables JavaScript, sets a fresh client and reloads
            // detailUrl. An empty or null URL skips only the load.
            detailWebView.getSettings().setJavaScriptEnabled(true);
            detailWebView.setWebViewClient(new ExchangeDetailWebViewClient(this));
            if (!TextUtils.isEmpty(detailUrl)) {
                detailWebView.loadUrl(detailUrl);
            }
            return true;
        }
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        // The footer hands control back only when it is scrolled to its very top.
        return footerScroll.getScrollY() == 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_good_detail_back:
                finish();
                break;
            case R.id.ll_contact_seller:
                // With no phone number the tap does nothing. ACTION_DIAL only opens the dialer
                // with the number filled in; it does not place the call.
                if (!TextUtils.isEmpty(sellerPhone)) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + sellerPhone));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                }
                break;
            case R.id.btn_exchange_right_now:
                // The button reacts only after both specId and exchangeMode are non-empty; before
                // that a tap is ignored.
                if (!TextUtils.isEmpty(specId) && !TextUtils.isEmpty(exchangeMode)) {
                    // Mode "0" goes straight to ConfirmOrderActivity with quantity 1 and blank
                    // colour and size. Any other mode first opens the specification dialog for
                    // this goods id.
                    if (exchangeMode.equals("0")) {
                        Intent orderIntent = new Intent(this, ConfirmOrderActivity.class);
                        orderIntent.putExtra("name", goodsName);
                        orderIntent.putExtra("select", goodsImageUrl);
                        orderIntent.putExtra("colorname", "");
                        orderIntent.putExtra("sizename", "");
                        orderIntent.putExtra("color", "");
                        orderIntent.putExtra("size", "");
                        orderIntent.putExtra("price", price);
                        orderIntent.putExtra("specid", specId);
                        orderIntent.putExtra("num", 1);
                        orderIntent.putExtra("stock", stock);
                        orderIntent.putExtra("goods", goodId);
                        orderIntent.putExtra("tel", sellerPhone);
                        startActivity(orderIntent);
                    } else {
                        showConfirmDialog(ExchangeDetailActivity.this, goodId);
                    }
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        goodId = getIntent().getStringExtra("goodid");
        initViews();
    }
}
