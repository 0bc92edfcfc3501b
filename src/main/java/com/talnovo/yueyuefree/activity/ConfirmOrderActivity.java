/*
 * Confirms an order before it is submitted. onCreate reads the user from preferences and the goods
 * data from intent extras, then initViews binds the views and loadData shows the goods and
 * requests vouchers. onResume fetches the address each time the screen returns, for example after
 * the address screen. updateTotals recomputes the price and voucher split whenever the count or
 * the chosen coupons change. The order type taken from "comorder" splits everything in two: a
 * non-empty value is a deposit (plan) order with no coupon rows and is submitted as
 * JoinPlanParser. An empty value is a voucher exchange that uses coupons and is submitted as
 * CertificateGoodsExchangeRequest.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.JoinPlanParser;
import com.talnovo.yueyuefree.parser.CertificateGoodsExchangeRequest;
import com.talnovo.yueyuefree.parser.MyAddressParser;
import com.talnovo.yueyuefree.parser.VoucherRequestParser;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.math.BigDecimal;

public class ConfirmOrderActivity extends Activity implements View.OnClickListener {

	Handler handler = new ConfirmOrderHandler(this);
	private TextView buyNumView;
	private TextView cheapTicketNumView;
	private TextView purchaseTicketNumView;
	private TextView generalTicketNumView;
	private TextView totalPayView;
	private BigDecimal unitPrice;
	private BigDecimal totalAmount;
	private String totalText;
	private LinearLayout selectTicketLayout;
	private LinearLayout ticketInfoLayout;
	private LinearLayout generalTicketLayout;
	private LinearLayout purchaseTicketLayout;
	LinearLayout addAddressLayout;
	LinearLayout showAddressLayout;
	private LinearLayout exchangeTitleLayout;
	/**
	 * ticketIds, ticketNum and ticketMoney are filled only by a successful coupon pick in
	 * onActivityResult; ticketMoney is a whole amount held as an int.
	 */
	private int ticketNum;
	private int ticketMoney;
	private BigDecimal ticketMoneyDecimal;
	private String ticketIds;
	private String orderType;
	/**
	 * payable, consignee, contactPhone, shippingAddress and purchaseTicketValue are
	 * package-visible; in this class only updateTotals writes payable, and it reads
	 * purchaseTicketValue.
	 */
	String payable;
	String goodsBalance;
	BigDecimal purchaseTicketValue;
	private Button submitButton;
	private Button dialButton;
	private LoginCallback addressCallback = new ConfirmOrderAddressListener(this);
	private LoginCallback voucherCallback = new ConfirmOrderVoucherListener(this);
	private LoginCallback submitCallback = new ConfirmOrderSubmitListener(this);
	private LoginCallback payUrlCallback = new ConfirmOrderPayUrlListener(this);
	/**
	 * Starts empty, so a submit with no coupons sends an empty id list.
	 */
	private String lotteryId = "";
	DialogHelper loadingDialog;
	//商品名
	private String goodsName;
	//收货人
	String consignee;
	//联系方式
	String contactPhone;
	//收货地址
	String shippingAddress;
	String payInfo;
	//商品
	private String goodsImageUrl;
	//颜色
	private String colorName;
	//尺码
	private String sizeName;
	private String specId;
	//颜色值
	private String color;
	//尺码值
	private String size;
	//商品ID
	private String goodsId;
	//卖家电话
	private String sellerPhone;
	//价格
	private String price;
	//数量
	private int count;
	//库存
	private int stock;
	private ImageView backView;
	private ImageView goodsImageView;
	private ImageView minusView;
	private ImageView addView;
	private SharedPreferences preferences;
	private String userId;
	private String userMobile;
	TextView buyerView;
	TextView phoneView;
	TextView addressView;
	private TextView goodsNameView;
	private TextView specView;
	private TextView priceNumView;
	private TextView numTotalView;

	private void initViews(){
		loadingDialog = new DialogHelper(this);
		backView = (ImageView) findViewById(R.id.confirm_order_bac);
        goodsImageView = (ImageView) findViewById(R.id.iv_confirm_img);
        minusView = (ImageView) findViewById(R.id.iv_confirm_goods_minus);
        addView = (ImageView) findViewById(R.id.iv_confirm_goods_add);
        buyerView = (TextView)findViewById(R.id.tv_confirm_buyer);
        phoneView = (TextView)findViewById(R.id.tv_confirm_phone);
        addressView = (TextView)findViewById(R.id.tv_confirm_address);
        goodsNameView = (TextView)findViewById(R.id.tv_confirm_goods_name);
        specView = (TextView)findViewById(R.id.tv_confirm_spec);
        priceNumView = (TextView)findViewById(R.id.tv_confirm_price_num);
        numTotalView = (TextView)findViewById(R.id.tv_confirm_num_total);
        buyNumView = (TextView)findViewById(R.id.tv_confirm_goods_buy_num);
		cheapTicketNumView = (TextView)findViewById(R.id.tv_cheap_ticket_num);
		purchaseTicketNumView = (TextView)findViewById(R.id.tv_purchase_ticket_num);
		generalTicketNumView = (TextView)findViewById(R.id.tv_general_ticket_num);
		totalPayView = (TextView)findViewById(R.id.tv_total_pay_ticket);
		selectTicketLayout = (LinearLayout)findViewById(R.id.ll_select_ticket);
		ticketInfoLayout = (LinearLayout)findViewById(R.id.ll_ticket_info);
		generalTicketLayout = (LinearLayout)findViewById(R.id.ll_general_ticket);
		purchaseTicketLayout = (LinearLayout)findViewById(R.id.ll_puchase_ticket_num);
		addAddressLayout = (LinearLayout)findViewById(R.id.ll_add_address);
		showAddressLayout = (LinearLayout)findViewById(R.id.ll_show_address);
		exchangeTitleLayout = (LinearLayout)findViewById(R.id.ll_exchange_detail_title);
		submitButton = (Button)findViewById(R.id.btn_submit_exchange_goods);
		dialButton = (Button)findViewById(R.id.btn_dial_to_seller);
		// Deposit orders hide the coupon picker and the voucher breakdown rows before any totals
		// are drawn.
		if (!TextUtils.isEmpty(orderType)){
			selectTicketLayout.setVisibility(View.GONE);
			exchangeTitleLayout.setVisibility(View.GONE);
			purchaseTicketLayout.setVisibility(View.GONE);
			generalTicketLayout.setVisibility(View.GONE);
		}
		submitButton.setOnClickListener(this);
		dialButton.setOnClickListener(this);
		backView.setOnClickListener(this);
        minusView.setOnClickListener(this);
        addView.setOnClickListener(this);
        selectTicketLayout.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        showAddressLayout.setOnClickListener(this);
	}
	
	private void loadData(){
		if(!TextUtils.isEmpty(goodsImageUrl))
			new BitmapUtils(this).display(goodsImageView, goodsImageUrl);
		// price must be a decimal string with at most two decimals; otherwise this constructor or
		// the later setScale(2) throws.
		unitPrice = new BigDecimal(price);
		goodsNameView.setText(goodsName);
		// With an empty colour name the spec line is hidden, but its text is still set.
		if (TextUtils.isEmpty(colorName)){
			specView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(sizeName)){
			specView.setText(colorName+":"+color+"  "+sizeName+":"+size);
		}else{
			specView.setText(colorName+":"+color);
		}
		
		// The voucher request has no loading dialog, unlike the exchange submit.
		VoucherRequestParser voucherParser = new VoucherRequestParser(userId, userMobile, "");
        LoginHelper.login(voucherCallback, voucherParser, this);
	}
	
	/**
	 * Needs unitPrice from loadData and is called again after every count change or coupon pick.
	 * The deposit path only shows the total as payable. The voucher path compares the total with
	 * the coupon money and splits any rest into a purchase-voucher part and a general-voucher
	 * part.
	 */
	final void updateTotals() {
		BigDecimal countBig = new BigDecimal(count);
		// setScale(2) without a rounding mode is exact here only because price has at most two
		// decimals; for example price 12.5 and count 3 give 37.50.
		totalAmount = unitPrice.multiply(countBig).setScale(2);
		totalText = totalAmount.toString();
		priceNumView.setText(price+"元 x"+count);
		numTotalView.setText("共"+count+"件商品 合计:"+totalText+"元");
		buyNumView.setText(""+count);
		if (!TextUtils.isEmpty(orderType)){
			payable = totalText;
			totalPayView.setText(totalText+"元履约金");
		}
		else{
			totalPayView.setText(totalText+"兑换券");
		}
		// The voucher text set just above is always replaced below, because compareTo on
		// BigDecimal yields only -1, 0 or 1.
		if (TextUtils.isEmpty(orderType)){
			if (ticketNum > 0){
				ticketInfoLayout.setVisibility(View.VISIBLE);
				cheapTicketNumView.setText(ticketMoney+"元");
			}
			else{
				ticketInfoLayout.setVisibility(View.GONE);
			}
			ticketMoneyDecimal = new BigDecimal(ticketMoney);
			int compareResult = totalAmount.compareTo(ticketMoneyDecimal);
			switch (compareResult){
			// When coupons cover the total, case -1 falls through to case 0: nothing is payable
			// and both voucher rows are hidden.
			case -1:
				//小于
			case 0:
				//等于
				payable = "0";
				generalTicketLayout.setVisibility(View.GONE);
				purchaseTicketLayout.setVisibility(View.GONE);
				totalPayView.setText(payable+"元兑换券");
				break;
			case 1:
				//大于
				payable = totalAmount.subtract(ticketMoneyDecimal).setScale(2).toString();
				BigDecimal remainder = totalAmount.subtract(ticketMoneyDecimal);
				// A remainder below purchaseTicketValue is paid wholly from purchase vouchers;
				// purchaseTicketValue must already be non-null here, or compareTo throws.
				if (remainder.compareTo(purchaseTicketValue)==-1 || compareResult == 0){
					generalTicketLayout.setVisibility(View.GONE);
					purchaseTicketLayout.setVisibility(View.VISIBLE);
					String purchaseAmount = remainder.setScale(2).toString();
					purchaseTicketNumView.setText(purchaseAmount+"元");
					totalPayView.setText(payable+"元兑换券");
				}
				else{
					// Otherwise purchase vouchers cover purchaseTicketValue and general vouchers
					// cover the rest, so 27.50 with 20 gives 20.00 and 7.50.
					String generalAmount = remainder.subtract(purchaseTicketValue).setScale(2).toString();
					purchaseTicketLayout.setVisibility(View.VISIBLE);
					generalTicketLayout.setVisibility(View.VISIBLE);
					purchaseTicketNumView.setText(purchaseTicketValue.setScale(2).toString()+"元");
					generalTicketNumView.setText(generalAmount+"元");
					totalPayView.setText(payable+"元兑换券");
				}
				break;
			}
		}
	}
	
	public void requestData(){
		// The payment task runs on its own thread rather than the UI thread.
		AlipayPayTask pay = new AlipayPayTask(this);
        new Thread(pay).start(); 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
		case 1:
			if (resultCode == RESULT_OK) {
				// Request code 1 is the coupon picker opened from ll_select_ticket.
				ticketIds = data.getStringExtra("return");
				ticketNum = data.getIntExtra("num", 0);
				ticketMoney = data.getIntExtra("money", 0);
			}
			// Totals are recomputed even on cancel, keeping the earlier coupon values.
			updateTotals();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so an address added or changed on RechargeActivity is fetched
		// again.
		MyAddressParser addressParser = new MyAddressParser(userId, userMobile);
		LoginHelper.login(addressCallback, addressParser, this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.confirm_order_bac:
			this.finish();
			break;
		case R.id.ll_add_address:
			Intent addAddressIntent = new Intent(this, RechargeActivity.class);
			addAddressIntent.putExtra("recharge", "address");
			startActivity(addAddressIntent);
			break;
		case R.id.ll_show_address:
			Intent showAddressIntent = new Intent(this,RechargeActivity.class);
			showAddressIntent.putExtra("recharge", "address");
			startActivity(showAddressIntent);
			break;
		case R.id.btn_dial_to_seller:
			if (!TextUtils.isEmpty(sellerPhone)){
				Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+sellerPhone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			break;
		case R.id.iv_confirm_goods_minus:
			// The count never drops below 1; a count of 0 or below from the extra is raised to 1.
			if (count < 2){
				count = 1;
				updateTotals();
			}
			else
			{
				--count;
				updateTotals();
			}
			break;
		case R.id.iv_confirm_goods_add:
			// The count can rise only up to stock, which defaults to 1 when the extra is missing.
			if (count < stock){
				++count;
				updateTotals();
			}
			else
			{
				ToastUtil.showToast(this, "亲，库存不够了呢！");
			}
			break;
		case R.id.ll_select_ticket:
			Intent coupon = new Intent(this, RechargeActivity.class);
			coupon.putExtra("recharge", "purchase");
			startActivityForResult(coupon, 1);
			break;
		case R.id.btn_submit_exchange_goods:
			// The last character of the coupon id string is dropped as a trailing separator, so
			// "3,5," becomes "3,5".
			if (TextUtils.isEmpty(ticketIds)){
				lotteryId = "";
			}
			else{
				String ids = ticketIds.trim();
				lotteryId = ids.substring(0, ids.length()-1);
			}
			String buyNum = count+"";
			// Consignee, phone and address must all be non-empty, or a toast asks for complete
			// shipping details.
			if (!TextUtils.isEmpty(consignee) && !TextUtils.isEmpty(contactPhone) && !TextUtils.isEmpty(shippingAddress)){
				if (!TextUtils.isEmpty(orderType)){
					// Deposit orders are submitted through payUrlCallback without coupons.
					JoinPlanParser joinPlanParser = new JoinPlanParser(specId, buyNum, goodsId, userId, userMobile, "");
					LoginHelper.login(payUrlCallback, joinPlanParser, this);
				}
				else{
					// Voucher exchanges send the coupon ids and show loadingDialog.
					CertificateGoodsExchangeRequest request = new CertificateGoodsExchangeRequest(userId, userMobile, goodsId, buyNum, specId, lotteryId);
					LoginHelper.login(submitCallback, request, loadingDialog, this);
				}
			}
			else{
		        ToastUtil.showToast(this, "请添加完整的收货信息");
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		ToastUtil.setTranslucentStatus(this);
		preferences = getSharedPreferences("person_info", MODE_PRIVATE);
		userId = preferences.getString("userId", "");
		userMobile = preferences.getString("userMobile", "");
		goodsName = getIntent().getStringExtra("name");//商品名
        goodsImageUrl = getIntent().getStringExtra("select");//商品头像
        colorName = getIntent().getStringExtra("colorname");
        sizeName = getIntent().getStringExtra("sizename");
        color = getIntent().getStringExtra("color");
        size = getIntent().getStringExtra("size");
		price = getIntent().getStringExtra("price");//商品价格
        specId = getIntent().getStringExtra("specid");//商品规格ID
        sellerPhone = getIntent().getStringExtra("tel");//卖家电话
        goodsId = getIntent().getStringExtra("goods");
        // Defaults give a count of 1 and a stock of 1 when the sender leaves these extras out.
        count = getIntent().getIntExtra("num", 1);//商品数量
        stock = getIntent().getIntExtra("stock", 1);//库存
        orderType = getIntent().getStringExtra("comorder");//缴费标识
        // initViews must run before loadData, which writes into the views it binds, and orderType
        // must already be read for the rows to be hidden.
        initViews();
        loadData();
	}



}
