/*
 * Holds one page of the commodity-plan list reply: the categories, the marker for the next page,
 * and the goods. It has plain getters and setters only, with no checks or defaults.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品免列表 (Ybshop/Plans): {"CateGory":[{"cate_id","cate_name"}],"Page":"<next page marker, empty when none>","Goods":[...]}.
 */
public class CommodityContractPlanBean extends BaseEntity implements Serializable {
    /**
     * Field names are spelled exactly as the reply's keys, capitals included, so a key missing
     * from the reply leaves its field null.
     */
    private List<CategoryEntity> CateGory;
    /**
     * This is text, not a page number. An empty value means there is no further page to ask for.
     */
    private String Page;
    private List<GoodsEntity> Goods;

    public List<CategoryEntity> getCateGory() {
        return CateGory;
    }

    public void setCateGory(List<CategoryEntity> cateGory) {
        this.CateGory = cateGory;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        this.Page = page;
    }

    public List<GoodsEntity> getGoods() {
        return Goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        // Stores the given list itself rather than a copy, so later changes by the caller show up
        // in the bean.
        this.Goods = goods;
    }

    /**
     * One category entry; cate_id is kept as text, so ids are compared with equals.
     */
    public static class CategoryEntity {
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }

    /**
     * One goods entry. price and money are both strings, so any sum or comparison needs parsing
     * first, and a non-numeric value fails that parse.
     */
    public static class GoodsEntity {
        private String goods_id;
        private String goods_name;
        private String default_image;
        private String price;
        private String money;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDefault_image() {
            return default_image;
        }

        public void setDefault_image(String default_image) {
            this.default_image = default_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
