/*
 * Checks the typed recharge amount and, when it passes, opens the loading dialog through
 * showLoadingDialog. The trimmed text is left in payAmount and the space-free text in price, for
 * later steps to use.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.util.ToastUtil;

class GoldRechargeSubmitListener implements View.OnClickListener {
    final GoldRechargeFragment fragment;

    GoldRechargeSubmitListener(GoldRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // shouldQueryRecharge is cleared on every click, even when the amount is then rejected.
        fragment.shouldQueryRecharge = false;
        fragment.payAmount = fragment.moneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(fragment.payAmount)) {
            ToastUtil.showToast(fragment.getActivity(), "请输入要充值的金额");
        } else {
            fragment.price = fragment.payAmount.replace(" ", "");
            // Digits after the first dot are counted as length minus dot index minus one. "12.345"
            // has dot index 2 and length 6, giving 3 and a rejection, while "12.5" gives 1.
            int decimalNum = 0;
            if (fragment.price.contains(".")) {
                int dotIndex = fragment.price.indexOf(".");
                decimalNum = fragment.price.length() - dotIndex - 1;
            }
            if (decimalNum > 2) {
                ToastUtil.showToast(fragment.getActivity(), "小数点后面的位数最多为2位");
            } else {
                fragment.showLoadingDialog(fragment.getActivity());
            }
        }
    }
}
