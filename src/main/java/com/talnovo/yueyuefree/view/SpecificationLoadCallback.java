/*
 * Handles the first spec reply for CommoditySpecificationDialog. It closes the loading dialog,
 * then either toasts a RegisterMessageBean's message or fills the dialog from a
 * GoodsSpecificationBean. It keeps the bean, shows image, name, price, stock and spec names, and
 * builds colour and size tag adapters with the first tag of each preselected. The adapters and tag
 * click listeners it installs all hold this callback and reach the dialog through it. Later taps
 * send new requests through ColorTagClickListener and SizeTagClickListener.
 */
package com.talnovo.yueyuefree.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

import java.util.HashSet;
import java.util.Set;

class SpecificationLoadCallback implements LoginCallback {

  final CommoditySpecificationDialog dialog;

  SpecificationLoadCallback(CommoditySpecificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onEntityReceived(BaseEntity baseEntity) {
    // A null entity leaves the loading dialog showing.
    if (baseEntity != null) {
      dialog.loadingDialog.dismiss();
      if (baseEntity instanceof RegisterMessageBean) {
        String message = ((RegisterMessageBean) baseEntity).getMessage();
        if (!TextUtils.isEmpty(message)) {
          Toast.makeText(dialog.context, message, Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        // Kept on the dialog; any other non-message type fails this cast.
        dialog.specBean = (GoodsSpecificationBean) baseEntity;
        GoodsSpecificationBean.GoodsEntity goodsEntity = dialog.specBean.getGoods();
        dialog.specId = goodsEntity.getSpec_id();
        dialog.imageUrl = goodsEntity.getDefault_image();
        if (!TextUtils.isEmpty(dialog.imageUrl)) {
          // A new BitmapUtils is made for each reply to load the URL into goodsImage.
          new BitmapUtils(dialog.context).display(dialog.goodsImage, dialog.imageUrl);
        }
        dialog.goodsName = goodsEntity.getGoods_name();
        if (!TextUtils.isEmpty(dialog.goodsName)) {
          dialog.goodsNameView.setText(dialog.goodsName);
        }
        dialog.price = goodsEntity.getPrice();
        if (!TextUtils.isEmpty(dialog.price)) {
          dialog.priceView.setText(dialog.price + "元");
        }
        // Fixed label, set whatever the reply holds.
        dialog.payView.setText("履约金");
        dialog.stock = goodsEntity.getStock();
        if (!TextUtils.isEmpty(dialog.stock)) {
          // e.g. stock "8" sets maxQuantity 8 and shows 库存8件; non-numeric stock makes parseInt
          // throw NumberFormatException.
          dialog.maxQuantity = Integer.parseInt(dialog.stock);
          dialog.stockView.setText("库存" + dialog.stock + "件");
        }
        dialog.colorSpecName = goodsEntity.getSpec_name_1();
        if (!TextUtils.isEmpty(dialog.colorSpecName)) {
          dialog.colorView.setText(dialog.colorSpecName);
        }
        dialog.sizeSpecName = goodsEntity.getSpec_name_2();
        // The size row and its FlowLayout are made visible only when a second spec name exists;
        // otherwise they keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(dialog.sizeSpecName)) {
          dialog.sizeView.setText(dialog.sizeSpecName);
          dialog.sizeView.setVisibility(View.VISIBLE);
          dialog.sizeFlow.setVisibility(View.VISIBLE);
        }
        dialog.colorList = dialog.specBean.getSpec1();
        // sizeList and the size tags are only set up when at least one colour exists.
        if (dialog.colorList.size() >= 1) {
          dialog.selectedColor = dialog.colorList.get(0);
          dialog.colorFlow.setAdapter(new ColorTagAdapter(this, dialog.context, dialog.colorList));
          Set<Integer> selectedPositions = new HashSet<Integer>();
          selectedPositions.add(0);
          // Preselects tag 0, matching the selectedColor set above.
          dialog.colorFlow.setSelectedPositions(selectedPositions, true);
          dialog.colorFlow.setOnTagClickListener(new ColorTagClickListener(this));
          dialog.sizeList = dialog.specBean.getSpec2();
          if (dialog.sizeList.size() >= 1) {
            // sizeAdapter wraps the very list object that SizeListCallback later refills in place,
            // so its notifyDataChanged sees the new sizes.
            dialog.sizeAdapter = new SizeTagAdapter(this, dialog.context, dialog.sizeList);
            dialog.sizeFlow.setAdapter(dialog.sizeAdapter);
            // selectedSize is not assigned here, unlike selectedColor; the add button falls back
            // to sizeList's first entry while it is empty.
            dialog.selectedSizeIndices = new HashSet<Integer>();
            dialog.selectedSizeIndices.add(0);

            dialog.sizeFlow.setSelectedPositions(dialog.selectedSizeIndices, true);
            dialog.sizeFlow.setOnTagClickListener(new SizeTagClickListener(this));
          }
        }
      }
    }
  }
}
