/*
 * Starts one of three phone bill payments picked in the pay dialog. Each handler dismisses the
 * dialog and builds a request from the fragment's userId, userMobile, rechargePhone and
 * chargePack, then sends it with LoginHelper.login. The callbacks differ: WeChat goes to
 * orderCallback, Alipay to queryCallback and balance to payCallback. BillChargeItemClickListener
 * sets these fields before it calls showLoadingDialog.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.parser.RechargeRequestParser;
import com.talnovo.yueyuefree.parser.WxPayPackageRequest;
import com.talnovo.yueyuefree.parser.YueRecRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.PhonePayDialog;
import com.talnovo.yueyuefree.view.PhonePayListener;

/**
 * 话费支付对话框回调。根据不同支付方式发起不同支付请求
 *
 */
class BillChargeDialogListener implements PhonePayListener {
    final BillChargeFragment billChargeFragment;
    final PhonePayDialog parsePayDialog;

    BillChargeDialogListener(BillChargeFragment b, PhonePayDialog phonePayDialog) {
        billChargeFragment = b;
        parsePayDialog = phonePayDialog;

    }

    @Override
    public void onWxPay() {
        parsePayDialog.dismiss();
        // The "3" is passed as given; the balance recharge WeChat request passes "2" in the same
        // place.
        WxPayPackageRequest wxRequest= new WxPayPackageRequest(billChargeFragment.userId, billChargeFragment.userMobile, billChargeFragment.rechargePhone,
                billChargeFragment.chargePack, "3");
        LoginHelper.login(billChargeFragment.orderCallback,wxRequest , billChargeFragment.getActivity());
    }

    @Override
    public void onAliPay() {
        parsePayDialog.dismiss();
        // The Alipay request is the only one of the three built without userMobile.
        RechargeRequestParser alipayRequest= new RechargeRequestParser(billChargeFragment.userId, billChargeFragment.rechargePhone,
                billChargeFragment.chargePack);
        LoginHelper.login(billChargeFragment.queryCallback, alipayRequest, billChargeFragment.getActivity());
    }

    @Override
    public void onRemainPay() {
        parsePayDialog.dismiss();
        YueRecRequestParser remainRequest=new YueRecRequestParser(billChargeFragment.userId, billChargeFragment.userMobile, billChargeFragment.rechargePhone,
                billChargeFragment.chargePack);
        LoginHelper.login(billChargeFragment.payCallback, remainRequest, billChargeFragment.getActivity());
    }
}
