/*
 * Callback that receives a single integer whenever a watched value changes.
 */
package com.talnovo.yueyuefree.view;

public interface IntValueListener {

    void onValueChanged(int value);

}
