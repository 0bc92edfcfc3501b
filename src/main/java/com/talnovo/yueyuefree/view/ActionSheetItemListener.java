package com.talnovo.yueyuefree.view;

/**
 * On-selection listener for the action items of an ActionSheetDialog.
 *
 */
public interface ActionSheetItemListener {

  /**
   * Called when an action item is selected.
   *
   * @param which Index of the item that is selected.
   */
  void onItemSelected(int which);
}
