package com.talnovo.yueyuefree.view;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PrizeHistoryBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.List;

/**
 * Fills the PrizeHistoryDialog's list from the Game/LotteryLog reply. A reply without a
 * LotteryLog list leaves the list empty.
 */
class PrizeHistoryCallback implements LoginCallback {

    final PrizeHistoryDialog dialog;

    PrizeHistoryCallback(PrizeHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity instanceof PrizeHistoryBean) {
            List<PrizeHistoryBean.LotteryLogEntity> log = ((PrizeHistoryBean) entity).getLotteryLog();
            dialog.prizes.clear();
            if (log != null) {
                dialog.prizes.addAll(log);
            }
            dialog.prizeAdapter.notifyDataSetChanged();
        }
    }
}
