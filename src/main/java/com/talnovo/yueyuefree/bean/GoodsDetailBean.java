/*
 * Holds the goods-detail reply: one GoodEntity with the item's selling data, a list of its images,
 * and Content, the detail page address. Every field is filled by key name and stays null when its
 * key is absent, so callers check each one before use.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (Ybshop/PlansInfo and Ybshop/GoodsInfo): {"Good":{...},"Image":[{"image_url"}],"Content":"<detail page url>"}.
 */
public class GoodsDetailBean extends BaseEntity implements Serializable {
    /**
     * Null when the reply has no Good object; each GoodEntity field can be null the same way.
     */
    private GoodEntity Good;
    /**
     * Kept in reply order. setImage stores the caller's list itself, not a copy.
     */
    private List<ImageEntity> Image;
    /**
     * Plain text; no check is made that it is a well-formed address.
     */
    private String Content;

    public GoodEntity getGood() {
        return Good;
    }

    public void setGood(GoodEntity good) {
        this.Good = good;
    }

    public List<ImageEntity> getImage() {
        return Image;
    }

    public void setImage(List<ImageEntity> image) {
        this.Image = image;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    /**
     * All values, stock, spec_qty, price and sales among them, arrive as strings. Anything numeric
     * must be parsed first, and a non-numeric value fails that parse.
     */
    public static class GoodEntity {
        private String spec_id;
        private String spec_qty;
        private String tel;
        private String stock;
        private String goods_name;
        private String price;
        private String promotion;
        private String sales;
        private String region_name;

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_qty() {
            return spec_qty;
        }

        public void setSpec_qty(String spec_qty) {
            this.spec_qty = spec_qty;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }

    /**
     * One image entry; image_url is the only key read from each element.
     */
    public static class ImageEntity {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
