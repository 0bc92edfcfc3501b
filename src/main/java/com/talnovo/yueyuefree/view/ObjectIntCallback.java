/*
 * Callback that receives an Object together with an int code and returns nothing.
 */
package com.talnovo.yueyuefree.view;

public interface ObjectIntCallback {
    void onResult(Object object, int code);
}
