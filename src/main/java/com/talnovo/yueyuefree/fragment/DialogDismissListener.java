/*
 * Click listener that only dismisses its dialog; the stored fragment is not read here.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
  final EntertainFragment fragment;
  final Dialog dialog;

  DialogDismissListener(EntertainFragment fragment, Dialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
