/*
 * Applies a flow package chosen in the operator dialog. It closes the dialog, shows the ticket-use
 * row with the package name and the price in yuan, and stores the product sign in the fragment's
 * selectedFlowPackage.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;
import com.talnovo.yueyuefree.view.OperatorDialog;
import com.talnovo.yueyuefree.view.PackageSelectListener;

class PackageSelectedCallback implements PackageSelectListener
{
  final ExchangeFlowDetailFragment fragment;
  final OperatorDialog dialog;

  PackageSelectedCallback(ExchangeFlowDetailFragment fragment, OperatorDialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onPackageSelected(String name, String price, String productSign)
  {
    this.dialog.dismiss();
    this.fragment.flowTicketUseLayout.setVisibility(View.VISIBLE);
    this.fragment.selectedFlowText.setText(name);
    this.fragment.ticketUseNumText.setText(price + "元");
    this.fragment.selectedFlowPackage = productSign;
  }
}
