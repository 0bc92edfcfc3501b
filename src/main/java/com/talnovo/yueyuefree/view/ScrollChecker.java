/*
 * Reports whether the content can currently be pulled down or pulled up.
 */
package com.talnovo.yueyuefree.view;

public interface ScrollChecker {
    boolean canPullDown();

    boolean canPullUp();
}
