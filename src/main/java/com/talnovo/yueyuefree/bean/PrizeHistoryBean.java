/*
 * Holds a list of LotteryLogEntity records, each pairing an addtime string with a goods string;
 * the list is stored and returned by reference and is null if never set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:
 * 获奖记录历史
 */

public class PrizeHistoryBean extends BaseEntity implements Serializable {


    private List<LotteryLogEntity> LotteryLog;

    public List<LotteryLogEntity> getLotteryLog() {
        return LotteryLog;
    }

    public void setLotteryLog(List<LotteryLogEntity> LotteryLog) {
        this.LotteryLog = LotteryLog;
    }

    public static class LotteryLogEntity {

        /**
         * addtime is kept as text, so ordering records by time needs parsing by the caller.
         */
        private String addtime;
        private String goods;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }
    }
}
