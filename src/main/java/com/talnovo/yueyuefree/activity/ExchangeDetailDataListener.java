/*
 * Fills the exchange detail screen from the goods detail reply. Any non-null reply closes the
 * loading dialog, and an error message is toasted. Otherwise the spec id, spec quantity, banner
 * images, detail content and seller phone are stored on the activity first. The stock, name,
 * price, promotion, sales and region fields follow only when a stock value is present.
 * ExchangeSpecListener later reads sellerPhone from the activity when an order is placed.
 */
package com.talnovo.yueyuefree.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsDetailBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ExchangeDetailDataListener implements LoginCallback {
    final ExchangeDetailActivity activity;

    ExchangeDetailDataListener(ExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            activity.loadingDialog.dismiss();
            if (baseEntity instanceof RegisterMessageBean){
                RegisterMessageBean messageBean = (RegisterMessageBean) baseEntity;
                String message = messageBean.getMessage();
                if (!TextUtils.isEmpty(message)){
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }else{
                GoodsDetailBean goodsDetailBean = (GoodsDetailBean) baseEntity;

                activity.specId = goodsDetailBean.getGood().getSpec_id();
                activity.exchangeMode = goodsDetailBean.getGood().getSpec_qty();
                List<GoodsDetailBean.ImageEntity> imageEntityList = goodsDetailBean.getImage();
                // goodsImageUrl defaults to the first image URL and stays unchanged when the list
                // is null or empty.
                if (imageEntityList != null && !imageEntityList.isEmpty())
                    activity.goodsImageUrl = imageEntityList.get(0).getImage_url(); // 默认选择第一张图片url

                // Banner
                ArrayList<String> bannerImages = new ArrayList<>();
                // A null image list still yields an empty banner list, so setBanners gets a
                // non-null list even then.
                if (imageEntityList != null){
                    for (int i = 0; i < imageEntityList.size(); i++) {
                        bannerImages.add(imageEntityList.get(i).getImage_url());
                    }
                }
                activity.setBanners(bannerImages);

                // Detail
                activity.detailUrl = goodsDetailBean.getContent();
                // Goods Name; price; promotion; sales
                GoodsDetailBean.GoodEntity goodEntity = goodsDetailBean.getGood();
                activity.sellerPhone = goodEntity.getTel();
                String stockString = goodEntity.getStock();
                // Without a stock string the user is told the item is out of stock, and the text
                // fields keep their earlier values, although banners, detail content and seller
                // phone were already updated above.
                if (TextUtils.isEmpty(stockString)) {
                    ToastUtil.showToast(activity, "此商品没有库存了");
                } else {
                    // parseInt needs a plain integer string: "12" gives 12, while "12.0" or "12 "
                    // throws NumberFormatException.
                    activity.stock = Integer.parseInt(stockString); // 库存（可购买）
                    activity.goodsName = goodEntity.getGoods_name();
                    // Each text view is updated only for a non-empty value, so a missing field
                    // leaves whatever the view already showed.
                    if (!TextUtils.isEmpty(activity.goodsName))
                        activity.nameText.setText(activity.goodsName);
                    activity.price = goodEntity.getPrice();
                    if (!TextUtils.isEmpty(activity.price))
                        activity.priceText.setText(activity.price);
                    String promotion = goodEntity.getPromotion();
                    if (!TextUtils.isEmpty(promotion)) {
                        // The original price gets a "¥" prefix, and setFlags replaces the paint's
                        // flags with exactly strike-through and anti-alias, so the text is drawn
                        // crossed out.
                        activity.promotionText.setText("¥" + promotion);
                        activity.promotionText.getPaint().setAntiAlias(true); // 抗锯齿
                        activity.promotionText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
                    }
                    String sales = goodEntity.getSales();
                    if (!TextUtils.isEmpty(sales))
                        activity.saleText.setText("已售：" + sales);
                    String region = goodEntity.getRegion_name();
                    if (!TextUtils.isEmpty(region))
                        activity.regionText.setText(region);
                }

            }
        }
    }
}
