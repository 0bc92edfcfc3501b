/*
 * Callback that TagAdapter.notifyDataChanged invokes when its tag data has changed.
 */
package com.talnovo.yueyuefree.adapter;

public interface DataChangedListener {
	void onDataChanged();
}
