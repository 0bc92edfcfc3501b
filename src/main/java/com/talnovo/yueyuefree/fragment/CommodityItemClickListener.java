/*
 * Opens the detail screen for a tapped commodity when the user is logged in, passing the goods id
 * under the "commodity" extra; otherwise it sends the user to log in.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnovo.yueyuefree.activity.CommodityDetailActivity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;

class CommodityItemClickListener implements AdapterView.OnItemClickListener
{
  final CommodityContractPlanFragment fragment;

  CommodityItemClickListener(CommodityContractPlanFragment fragment) {this.fragment = fragment;}

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.fragment.isLoggedIn())
    {
      // The tapped position is used unchanged as the adapter index, and the item is cast to a
      // goods entry.
      String goodsId = ((CommodityContractPlanBean.GoodsEntity) this.fragment.goodsAdapter.getItem(position)).getGoods_id();
      Intent intent = new Intent(this.fragment.getActivity(), CommodityDetailActivity.class);
      intent.putExtra("commodity", goodsId);
      this.fragment.startActivity(intent);
      return;
    } else
    {
      this.fragment.goToLogin();
    }
  }
}
