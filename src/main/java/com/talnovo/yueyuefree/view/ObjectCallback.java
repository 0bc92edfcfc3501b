/*
 * Single-method callback that receives one Object and returns nothing.
 */
package com.talnovo.yueyuefree.view;

/**
 * @dw 传入一个Object对象，无返回结果
 */

public interface ObjectCallback {
    void onResult(Object object);
}
