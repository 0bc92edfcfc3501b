/*
 * Callback handed the set of selected tag positions after each change.
 */
package com.talnovo.yueyuefree.view;

import java.util.HashSet;

public interface OnSelectionListener {

	void onSelectionChanged(HashSet<Integer> selectPosSet);

}
