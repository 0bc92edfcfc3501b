package com.talnovo.yueyuefree.view;

/**
 * Callbacks for PrizeDialog's two buttons, invoked by PrizeDialogClickListener.
 */
public interface PrizeDialogListener {
    void onMore();
    void onShareHunt();
}
