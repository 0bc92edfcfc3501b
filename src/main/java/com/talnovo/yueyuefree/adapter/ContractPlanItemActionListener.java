/*
 * Callbacks for a tapped or long-pressed contract-plan row, given its view and position.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

public interface ContractPlanItemActionListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
