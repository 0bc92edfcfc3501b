/*
 * Builds the home list once data arrives. It takes the item list and banner from the user bean and
 * hides the loading view. It then gives the recycler view a vertical linear layout, attaches the
 * header, and installs a new list adapter over the items.
 */
package com.talnovo.yueyuefree.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.talnovo.yueyuefree.adapter.ContractPlanListAdapter;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class HomeDataCallback implements LoginCallback
{
  private String banner;
  final EveryFreeFragment fragment;

  HomeDataCallback(EveryFreeFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity entity)
  {
    if (entity != null)
    {
      MobileUserBean mobileUserBean = (MobileUserBean) entity;
      this.fragment.items = mobileUserBean.getList();
      this.banner = mobileUserBean.getBanner();
    }
    // This setup also runs when the entity is null, and the adapter is then built from whatever
    // items the fragment already held.
    this.fragment.freeListView.dismiss();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.fragment.getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    this.fragment.recyclerView.setLayoutManager(layoutManager);
    this.fragment.header.attachTo(this.fragment.recyclerView);
    this.fragment.adapter = new ContractPlanListAdapter(this.fragment.getActivity(), this.fragment.items);
    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
  }
}
