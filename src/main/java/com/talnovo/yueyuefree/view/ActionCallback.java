/*
 * Declares one callback with no arguments and no result, invoked through onAction.
 */
package com.talnovo.yueyuefree.view;

public interface ActionCallback{
    void onAction();
}
