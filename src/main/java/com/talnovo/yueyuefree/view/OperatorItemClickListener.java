package com.talnovo.yueyuefree.view;

import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.bean.FlowExchangeBean;

/**
 * Hands the tapped package's description, price and product sign to the dialog's callback.
 */
class OperatorItemClickListener implements AdapterView.OnItemClickListener {

    final OperatorDialog dialog;

    OperatorItemClickListener(OperatorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FlowExchangeBean.FlowproductInfoEntity product = dialog.flowProducts.get(position);
        if (dialog.callback != null) {
            dialog.callback.onPackageSelected(product.getDescribe(), product.getPrice(),
                    product.getProductsign());
        }
    }
}
