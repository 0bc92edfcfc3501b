package com.talnovo.yueyuefree.view;

/**
 * @dw 没有奖品点击回调接口
 */

public interface NoPrizeListener {
    /**
     * Called when btn_no_more in the no-prize dialog is tapped.
     */
    void onNoMoreClick();
}
