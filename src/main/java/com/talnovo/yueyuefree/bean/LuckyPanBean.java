/*
 * Wraps the lottery reply, so the wheel screen reads the landing position through
 * getLottery().getIndex(). getLottery is null when the reply has no Lottery object.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 幸运转盘抽奖结果 (Game/lottery): {"Lottery":{"index":n}}, n the wheel position 0-5.
 */
public class LuckyPanBean extends BaseEntity implements Serializable {
    private LotteryEntity Lottery;

    public LotteryEntity getLottery() {
        return Lottery;
    }

    public void setLottery(LotteryEntity lottery) {
        this.Lottery = lottery;
    }

    public static class LotteryEntity {
        /**
         * As an int it reads 0 when never set, which cannot be told apart from the first wheel
         * position.
         */
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
