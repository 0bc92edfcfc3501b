/*
 * Callbacks for the two tappable views of RegisterDialog.
 */
package com.talnovo.yueyuefree.view;

public interface RegisterListener {
    void onGetGold();
    void onCancel();
}
