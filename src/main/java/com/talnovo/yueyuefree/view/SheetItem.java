/*
 * Holds one action-sheet row's title, text colour and item listener together with its owning
 * ActionSheetDialog; the non-final fields are package-visible.
 */
package com.talnovo.yueyuefree.view;

public class SheetItem {

  String title;
  ActionSheetItemListener listener;
  ActionSheetDialog.SheetItemColor color;
  final ActionSheetDialog dialog;

  /**
   * @param title
   *            显示的标题
   * @param listener
   *            响应的事件
   */
  public SheetItem(ActionSheetDialog dialog, String title, ActionSheetDialog.SheetItemColor color,ActionSheetItemListener listener) {
    this.dialog = dialog;
    this.title = title;
    this.color = color;
    this.listener = listener;
  }
}
