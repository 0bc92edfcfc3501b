/*
 * Copies a goods-detail reply into CommodityDetailActivity's fields and views. A
 * RegisterMessageBean is a server message and is only shown as a toast. Any other non-null entity
 * is read as a GoodsDetailBean: the spec id, images, banner, detail content and seller phone are
 * always set first. The stock text then decides whether the name, price, original price, sales and
 * region views are filled. A null reply changes nothing and leaves the loading dialog on screen.
 */
package com.talnovo.yueyuefree.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsDetailBean;
import com.talnovo.yueyuefree.bean.GoodsDetailBean.GoodEntity;
import com.talnovo.yueyuefree.bean.GoodsDetailBean.ImageEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class CommodityDetailCallback implements LoginCallback {
	final CommodityDetailActivity activity;

	CommodityDetailCallback(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			// The dialog closes for both reply kinds, but only when an entity arrived.
			activity.loadingDialog.dismiss();
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean messageBean = (RegisterMessageBean) entity;
				String message = messageBean.getMessage();
				if (!TextUtils.isEmpty(message)) {
					Toast.makeText(activity, message, Toast.LENGTH_SHORT)
							.show();
				}
			} else {

				// Any entity other than a RegisterMessageBean is taken to be a GoodsDetailBean.
				GoodsDetailBean goodsDetailBean = (GoodsDetailBean) entity;
				activity.specId = goodsDetailBean.getGood().getSpec_id();
				activity.exchangeType = goodsDetailBean.getGood()
						.getSpec_qty();
				List<ImageEntity> imageEntities = goodsDetailBean
						.getImage();
				// The first image doubles as goodsImageUrl; with a null or empty list the field
				// keeps its previous value.
				if (imageEntities != null && !imageEntities.isEmpty()) {
					activity.goodsImageUrl = imageEntities.get(0)
							.getImage_url();
				}
				// The banner always gets a list, in reply order, that is empty when there are no
				// images; three images give three URLs.
				ArrayList<String> imageUrls = new ArrayList<String>();
				if (imageEntities != null) {
					for (int i = 0; i < imageEntities.size(); i++) {
						imageUrls.add(imageEntities.get(i)
								.getImage_url());
					}
				}
				// 设置banner栏
				activity.setBanner(imageUrls);

				// 设置详情图文
				activity.detailUrl = goodsDetailBean.getContent();
				GoodEntity goodEntity = goodsDetailBean.getGood();
				activity.sellerPhone = goodEntity.getTel();
				// 设置库存
				String stockText = goodEntity.getStock();
				// Empty stock text marks the item as sold out. specId is cleared and none of the
				// text views below are updated.
				if (TextUtils.isEmpty(stockText)) {
					ToastUtil.showToast(activity, "此商品没有库存了");
					activity.specId = null;
				} else {
					// Stock must be integer text, e.g. "12" sets stock to 12; anything else makes
					// parseInt throw.
					activity.stock = Integer.parseInt(stockText);

					// 设置商品名称
					activity.goodsName = goodEntity.getGoods_name();
					if (!TextUtils.isEmpty(activity.goodsName)) {
						activity.goodsNameView
								.setText(activity.goodsName);
					}

					// 设置金额
					activity.goodsPrice = goodEntity.getPrice();
					if (!TextUtils.isEmpty(activity.goodsPrice)) {
						activity.goodsPriceView
								.setText(activity.goodsPrice);
					}

					// 设置原价
					String promotionText = goodEntity.getPromotion();
					if (!TextUtils.isEmpty(promotionText)) {
						// The promotion value is shown as a struck-through price with a currency
						// sign. setFlags replaces all paint flags, so anti-aliasing is listed
						// again beside the strike-through.
						activity.promotionView.setText("¥" + promotionText);
						activity.promotionView.getPaint().setAntiAlias(true);
						activity.promotionView.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					}

					// 设置销量
					String sales = goodEntity.getSales();
					if (!TextUtils.isEmpty(sales)) {
						activity.saleView.setText("已售：" + sales);
					}

					// 设置所在地
					String location = goodEntity.getRegion_name();
					if (!TextUtils.isEmpty(location)) {
						activity.regionView.setText(location);
					}
				}
			}
		}
	}


}
