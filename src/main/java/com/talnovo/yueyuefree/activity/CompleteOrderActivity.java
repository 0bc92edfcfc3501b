/*
 * Final screen after an order is placed. onCreate copies the buyer, address, amount and plan
 * extras into fields and then calls initViews, which writes them into the labels and wires up the
 * back, detail and home buttons. The plan extra only decides which unit word follows the amount.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;

public class CompleteOrderActivity extends Activity implements View.OnClickListener{

	private ImageView backView;
	//收货人
	private TextView buyerView;
	//收货人地址
	private TextView addressView;
	//支付
	private TextView payView;
	//查看详情
	private Button detailButton;
	//返回首页
	private Button homeButton;
	//收货人
	private String buyerName;
	//地址
	private String address;
	//支付
	private String payAmount;
	//计划类型
	private String planType;
	
	private void initViews(){
		backView = (ImageView) findViewById(R.id.complete_order_bac);
		buyerView = (TextView) findViewById(R.id.tv_complete_buyer);
		addressView = (TextView) findViewById(R.id.tv_complete_addr);
		payView = (TextView) findViewById(R.id.tv_complete_pay);
		detailButton = (Button) findViewById(R.id.btn_check_detail);
		homeButton = (Button) findViewById(R.id.btn_to_home);
		
		//显示数据
		buyerView.setText("收货人："+buyerName);
		addressView.setText("收货地址："+address);
		// A non-empty plan value labels the amount as deposit (履约金); an absent or empty one labels
		// it as exchange vouchers (兑换券).
		if (!TextUtils.isEmpty(planType)){
			payView.setText(payAmount+"元履约金");
		}
		else{
			payView.setText(payAmount+"元兑换券");
		}
		
		detailButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		backView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.complete_order_bac:
			this.finish();
			break;
		case R.id.btn_check_detail:
			// Both navigation buttons finish this screen after starting the next one, so Back does
			// not return to it; the detail button passes "MemberCenter" = "order".
			Intent intent = new Intent(this, MemberCenterActivity.class);
			intent.putExtra("MemberCenter", "order");
			startActivity(intent);
			finish();
			break;
		case R.id.btn_to_home:
			Intent home = new Intent(this, MainActivity.class);
			startActivity(home);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_order);
		ToastUtil.setTranslucentStatus(this);
		// The extras must be read before initViews. A missing buyer, addr or pay extra is
		// concatenated as the text "null".
		buyerName = getIntent().getStringExtra("buyer");
		address = getIntent().getStringExtra("addr");
		payAmount = getIntent().getStringExtra("pay");
		planType = getIntent().getStringExtra("plan");
		initViews();
	}
}
