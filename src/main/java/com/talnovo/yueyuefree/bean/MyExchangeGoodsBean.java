/*
 * Wraps a list of GoodListEntity records, each holding an image, id, name, url and price; the list
 * is stored and returned by reference.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class MyExchangeGoodsBean extends BaseEntity implements Serializable {


    /**
     * Null until setGoodList runs; an empty list is a separate state.
     */
    private List<GoodListEntity> GoodList;

    public List<GoodListEntity> getGoodList() {
        return GoodList;
    }

    public void setGoodList(List<GoodListEntity> GoodList) {
        this.GoodList = GoodList;
    }

    public static class GoodListEntity {
        private String default_image;
        private String goods_id;
        private String goods_name;
        private String goods_url;
        /**
         * price is an int, unlike the string prices in the other beans here. An entry whose price
         * was never set reads 0, which cannot be told apart from a real zero.
         */
        private int price;

        public void setDefault_image(String default_image) {
            this.default_image = default_image;
        }

        public String getDefault_image() {
            return default_image;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice() {
            return price;
        }
    }
}
