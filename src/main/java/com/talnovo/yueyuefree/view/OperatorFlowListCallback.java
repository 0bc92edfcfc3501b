package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

/**
 * Fills the OperatorDialog's list from the Certificate/FlowList reply; a Message reply is toasted.
 */
class OperatorFlowListCallback implements LoginCallback {

    final OperatorDialog dialog;

    OperatorFlowListCallback(OperatorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity instanceof RegisterMessageBean) {
            String message = ((RegisterMessageBean) entity).getMessage();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(dialog.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (entity instanceof FlowExchangeBean) {
            List<FlowExchangeBean.FlowproductInfoEntity> products =
                    ((FlowExchangeBean) entity).getFlowproduct_info();
            dialog.flowProducts.clear();
            if (products != null) {
                dialog.flowProducts.addAll(products);
            }
            dialog.flowAdapter.notifyDataSetChanged();
        }
    }
}
