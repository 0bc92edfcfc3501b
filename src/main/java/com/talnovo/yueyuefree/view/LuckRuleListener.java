/*
 * Callback for the rule dialog's acknowledge button, called by its click listener.
 */
package com.talnovo.yueyuefree.view;

/**
 * @dw 幸运大抽奖规则点击回调接口
 */

public interface LuckRuleListener {
    void onKnow();
}
