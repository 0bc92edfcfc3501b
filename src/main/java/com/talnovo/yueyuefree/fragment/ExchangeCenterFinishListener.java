/*
 * Keeps only the fragment given at construction and calls getActivity() when the click happens, so
 * whichever activity hosts the fragment at that moment is the one that finishes.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

/**
 * Closes the whole hosting activity, not just this fragment.
 */
class ExchangeCenterFinishListener implements View.OnClickListener
{
  final ExchangeCenterFragment fragment;

  ExchangeCenterFinishListener(ExchangeCenterFragment fragment) {this.fragment = fragment;}

  @Override
  public void onClick(View v)
  {
    // getActivity() is null once the fragment is detached.
    this.fragment.getActivity().finish();
  }
}
