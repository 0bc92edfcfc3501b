/*
 * Shows one commodity's detail page and starts its order. onCreate takes the commodity id from the
 * "commodity" extra, and initViews binds the views, reads the user id and mobile, and sends a
 * CommodityDetailParser request through LoginHelper with a callback bound to this activity. The
 * package-visible fields (goodsName, detailUrl, sellerPhone, specId, exchangeType, stock and
 * several text views) are never assigned in this class outside initViews, so classes in the same
 * package can set them. onClick and onInterceptDown act on those values only when they are
 * non-empty. Inside CommodityTBLayout the page is split into a header scroll and a footer scroll,
 * and the detail web page is loaded once the header is scrolled to its end.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.CommodityDetailParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.CommodityTBLayout;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.ImageCycleView;
import com.talnovo.yueyuefree.view.SelectionListener;
import com.talnovo.yueyuefree.view.CommoditySpecificationDialog;
import com.talnovo.yueyuefree.view.TouchInterceptor;

import java.util.ArrayList;

public class CommodityDetailActivity extends Activity implements View.OnClickListener, SelectionListener, TouchInterceptor{

	private LoginCallback requestCallback = new CommodityDetailCallback(this);
	String goodsName;
	String goodsPrice;
	private String goodsId;
	private SharedPreferences preferences;
	private String userId;
	private String userMobile;
	DialogHelper loadingDialog;
	private CommodityTBLayout pullLayout;
	private ScrollView headerScroll;
	private ScrollView footerScroll;
	private LinearLayout headerContent;
	private LinearLayout footerContent;
	private LinearLayout contactSellerLayout;
	private WebView detailWebView;
	private ImageView backView;
	private ImageCycleView bannerView;
	TextView goodsNameView;
	TextView goodsPriceView;
	TextView promotionView;
	TextView saleView;
	TextView regionView;
	String detailUrl;
	private Button exchangeButton;
	String sellerPhone;
	String specId;
	String exchangeType;
	String goodsImageUrl;
	int stock;
	
	/**
	 * Reads the display height in pixels from the application resources. A null context gives 0,
	 * which would give setBanner a banner of zero height.
	 */
	public static int getScreenHeight(Context context) {
        if(context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
	
	private void initViews(){
		pullLayout = (CommodityTBLayout)findViewById(R.id.commodity_tblayout);
		detailWebView = (WebView)findViewById(R.id.commodity_wv_goods_detail);
		pullLayout.setOnPullListener(this);
		pullLayout.setOnContentChangeListener(this);
		headerScroll = (ScrollView)findViewById(R.id.commodity_header);
		footerScroll = (ScrollView)findViewById(R.id.commodity_footer);
		headerContent = (LinearLayout)headerScroll.getChildAt(0);
		footerContent = (LinearLayout)footerScroll.getChildAt(0);
		// The user id and mobile default to empty strings when "person_info" has no entry for
		// them.
		preferences = getSharedPreferences("person_info", MODE_PRIVATE);
		userId = preferences.getString("userId", "");
		userMobile = preferences.getString("userMobile", "");
		loadingDialog = new DialogHelper(this);
		backView = (ImageView)findViewById(R.id.commodity_iv_good_detail_back);
		backView.setOnClickListener(this);
		contactSellerLayout = (LinearLayout)findViewById(R.id.commodity_ll_contact_seller);
		contactSellerLayout.setOnClickListener(this);
		bannerView = (ImageCycleView)findViewById(R.id.commodity_icv_goods_img);
		goodsNameView = (TextView)findViewById(R.id.commodity_tv_goods_detail_name);
		goodsPriceView = (TextView)findViewById(R.id.commodity_tv_goods_detail_price);
		promotionView = (TextView)findViewById(R.id.commodity_tv_promotion);
		saleView = (TextView)findViewById(R.id.commodity_tv_goods_detail_sale);
		regionView = (TextView)findViewById(R.id.commodity_tv_goods_detail_region);
		exchangeButton = (Button)findViewById(R.id.commodity_btn_exchange_right_now);
		exchangeButton.setOnClickListener(this);

		// The request is sent only after every view and loadingDialog exist, because loadingDialog
		// and this activity are both handed to LoginHelper.
		CommodityDetailParser commodityDetailParser = new CommodityDetailParser(goodsId);
		LoginHelper.login(requestCallback, commodityDetailParser, loadingDialog, this);
	}
	
	private void showDialog(Context context, String commodityId){
		// The dialog is shown and made cancelable before its listener is attached; the listener
		// gets the dialog itself and the commodity id.
		CommoditySpecificationDialog dialog = new CommoditySpecificationDialog(context, commodityId);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setListener(new CommoditySpecListener(this, dialog, commodityId));
	}

	@Override
	public void onIndexChanged(int index) {
		switch(index){
		case 0:
			break;
		}
	}
	
	public void setBanner(ArrayList<String> list){
		// The banner is full width and half the screen tall, so a 1920 px screen gives a 960 px
		// banner.
		LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getScreenHeight(this)/2);
		bannerView.setLayoutParams(bannerParams);
		CommodityDetailImageLoader imageLoader = new CommodityDetailImageLoader(this);
		bannerView.setImageResources(list, imageLoader);
		bannerView.startImageCycle();
	}
	
	@Override
	public boolean onInterceptDown(MotionEvent ev) {
		// The header counts as fully scrolled when scrollY plus the visible height reaches the
		// content height, for example 600 + 1200 >= 1800. Every time this answers true, JavaScript
		// is switched on, the client is set again and detailUrl is reloaded; an empty url skips
		// only the load.
		if (headerScroll.getScrollY()+headerScroll.getHeight() >= headerContent.getHeight()){
			WebSettings webSettings = detailWebView.getSettings(); 
			webSettings.setJavaScriptEnabled(true);
			detailWebView.setWebViewClient(new CommodityDetailWebViewClient(this));
			if (!TextUtils.isEmpty(detailUrl)){
				detailWebView.loadUrl(detailUrl);
			}
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public boolean onInterceptUp(MotionEvent ev) {
		// Answers true only while the footer sits at its top (scrollY 0).
		if (footerScroll.getScrollY() == 0){
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.commodity_iv_good_detail_back:
			this.finish();
			break;
		case R.id.commodity_ll_contact_seller:
			if (!TextUtils.isEmpty(sellerPhone)){
				// ACTION_DIAL only fills in the dialer with the number, so no call permission is
				// involved; an empty seller phone does nothing.
				Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+sellerPhone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			break;
		case R.id.commodity_btn_exchange_right_now:
			// The button does nothing until both specId and exchangeType are non-empty. Type "0"
			// orders one unit with blank colour and size, and its non-empty "comorder" value sends
			// ConfirmOrderActivity down its deposit path. Any other type opens the specification
			// dialog instead.
			if (!TextUtils.isEmpty(specId) && !TextUtils.isEmpty(exchangeType)){
				if (exchangeType.equals("0")){
					//兑换券商品
					Intent pay = new Intent (this,ConfirmOrderActivity.class);
					pay.putExtra("name", goodsName);//商品名
					pay.putExtra("select", goodsImageUrl);//商品头像
					pay.putExtra("colorname", "");
					pay.putExtra("sizename", "");
					pay.putExtra("color", "");
					pay.putExtra("size", "");
					pay.putExtra("price", goodsPrice);//商品价格
					pay.putExtra("specid", specId);//商品规格ID
					pay.putExtra("num", 1);//商品数量
					pay.putExtra("stock", stock);//库存
					pay.putExtra("goods", goodsId);//商品ID
					pay.putExtra("tel", sellerPhone);//卖家电话
					pay.putExtra("comorder", "yes");//缴费标识
					startActivity(pay);
					
				}
				else{
					//选规格下单
					showDialog(this, goodsId);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_detail);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// goodsId has to be read before initViews, because the detail request is built there.
		goodsId = getIntent().getStringExtra("commodity");
		initViews();
	}

}
