/*
 * Lets the user exchange vouchers for a phone top-up. onCreate reads the product name, price and
 * image url from the launching intent before initViews, which depends on them. Tapping the voucher
 * row opens RechargeActivity with "rechargeex" under request code 1. onActivityResult stores the
 * chosen ticket ids, count and amount, and onResume then shows how many vouchers are still needed.
 * The confirm button checks the target number and sends a CertificateExchangeRequest through
 * LoginHelper, and PhoneRechargeCallback handles the reply.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.CertificateExchangeRequest;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;

public class PhoneRechargeActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private ImageView cardImage;
	private EditText phoneEdit;
	private TextView nameText;
	private TextView priceText;
	private TextView ticketNumText;
	private TextView totalText;
	private TextView useTicketText;
	private Button confirmButton;
	private LinearLayout selectTicketLayout;
	private LinearLayout ticketInfoLayout;

	private SharedPreferences prefs;
	DialogHelper loadingDialog;
	private String userId;
	private String userMobile;
	private String chargeName;
	private String chargeId;
	private String chargePrice;
	private String cardUrl;

	/**
	 * Selection returned by the voucher picker. These keep their last values until a new OK result
	 * replaces them, so a cancelled pick leaves the earlier choice in place.
	 */
	private String ticketIds;
	private int ticketCount;
	private int ticketAmount;
	/**
	 * chargePrice parsed once in onCreate; the string form is still what goes into the request.
	 */
	private int chargePriceValue;

	private LoginCallback responseCallback = new PhoneRechargeCallback(this);

	private void initViews() {
		// Both values default to an empty string when nothing has been stored under these keys in
		// person_info.
		prefs = getSharedPreferences("person_info", MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		userMobile = prefs.getString("userMobile", "");
		loadingDialog = new DialogHelper(this);
		backButton = (ImageView) findViewById(R.id.activity_back_phone);
		cardImage = (ImageView) findViewById(R.id.iv_recharge_card);
		phoneEdit = (EditText) findViewById(R.id.et_recharge_phone);
		nameText = (TextView) findViewById(R.id.tv_phone_name);
		priceText = (TextView) findViewById(R.id.tv_phone_price);
		ticketNumText = (TextView) findViewById(R.id.tv_phone_ticket_num);
		totalText = (TextView) findViewById(R.id.tv_phone_total);
		useTicketText = (TextView) findViewById(R.id.tv_use_phone_ticket);

		selectTicketLayout = (LinearLayout) findViewById(R.id.ll_select_phone_ticket);
		ticketInfoLayout = (LinearLayout) findViewById(R.id.ll_ticket_phone_info);
		confirmButton = (Button) findViewById(R.id.btn_confirm_phone);

		BitmapUtils bitmapUtils = new BitmapUtils(PhoneRechargeActivity.this);
		bitmapUtils.display(cardImage, cardUrl);

		// Empty or null extras leave the layout's default text untouched.
		if(!TextUtils.isEmpty(chargeName)){
			nameText.setText(chargeName);
		}
		if(!TextUtils.isEmpty(chargePrice)){
			priceText.setText("所需兑换券："+chargePrice);
		}

		backButton.setOnClickListener(this);
		selectTicketLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				ticketIds = data.getStringExtra("returnex");
				ticketCount = data.getIntExtra("numex", 0);
				ticketAmount = data.getIntExtra("amount", 0);
			}
			// This check runs even when the result was not OK, so the info row reflects whatever
			// selection is still stored.
			if (ticketCount > 0) {
				ticketInfoLayout.setVisibility(View.VISIBLE);
				ticketNumText.setText("使用数量：" + ticketCount);
				totalText.setText("面额:" + ticketAmount);
			} else {
				ticketInfoLayout.setVisibility(View.GONE);
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back_phone:
			finish();
			break;
		case R.id.ll_select_phone_ticket:
			Intent intent = new Intent(PhoneRechargeActivity.this,
					RechargeActivity.class);
			intent.putExtra("recharge", "rechargeex");
			// Request code 1 is the only case onActivityResult handles.
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_confirm_phone:
			String mobileNumber = phoneEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(mobileNumber)){
				if (ToastUtil.isMobileNumber(mobileNumber)) {
					// The returned id list carries one trailing character, which is cut off below;
					// for example, "12,34," becomes "12,34". With no selection an empty id list is
					// sent, so the exchange is attempted without vouchers.
					if (!TextUtils.isEmpty(ticketIds)) {
						String ids = ticketIds.trim();
						// 去掉末尾的一个字符
						int n = ids.length() - 1;
						String result = ids.substring(0, n);
						CertificateExchangeRequest request = new CertificateExchangeRequest(
								userId, userMobile, "2", result, chargePrice,mobileNumber);
						LoginHelper.login(responseCallback, request, loadingDialog, this);
					} else {
						//返回的值为空
						CertificateExchangeRequest request = new CertificateExchangeRequest(
								userId, userMobile, "2", "", chargePrice,mobileNumber);
						LoginHelper.login(responseCallback, request, loadingDialog, this);
					}
				} else {
					// 手机号码不为空，但是格式不正确
					ToastUtil.showToast(PhoneRechargeActivity.this, "您输入的手机号码格式不正确");
				}
			} else {
				// 手机号码为空
				ToastUtil.showToast(PhoneRechargeActivity.this, "请输入要兑换的手机号码");
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_phone);
		ToastUtil.addActivity(this);
		chargeName = getIntent().getStringExtra("chargename");//名称
		chargeId = getIntent().getStringExtra("chargeid");//id
		chargePrice = getIntent().getStringExtra("chargeprice");//面值
		cardUrl = getIntent().getStringExtra("cardurl");//url
		chargePriceValue = Integer.parseInt(chargePrice);
		// Runs after the extras are read, because initViews displays chargeName, chargePrice and
		// cardUrl.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the picker returns, onActivityResult runs just before onResume, so this uses the
		// fresh amount. A price of 50 with an amount of 30 shows 20, and an amount of 60 is
		// clamped to 0.
		int i = chargePriceValue - ticketAmount ;
		if(i < 0){
			i = 0;
		}
		useTicketText.setText("使用兑换券：" + i);
	}
}
