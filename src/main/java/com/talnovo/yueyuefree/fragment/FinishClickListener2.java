package com.talnovo.yueyuefree.fragment;

import android.view.View;

/**
 * Closes the whole hosting activity, not just this fragment.
 */
class FinishClickListener2 implements View.OnClickListener
{
  final ExchangeCenterFragment fragment;

  FinishClickListener2(ExchangeCenterFragment fragment) {this.fragment = fragment;}

  @Override
  public void onClick(View paramView)
  {
    // getActivity() is null once the fragment is detached.
    this.fragment.getActivity().finish();
  }
}
