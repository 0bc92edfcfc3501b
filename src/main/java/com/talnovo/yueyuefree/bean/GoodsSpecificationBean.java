/*
 * Groups one GoodsEntity with two string lists, Spec1 and Spec2, behind plain getters and setters.
 * The class does not relate list entries to the entity's spec_name_1, spec_name_2 or spec_id, and
 * it does not check list sizes; any such pairing is left to the code that reads the bean.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecificationBean extends BaseEntity implements Serializable {

    /**
     * Field names start with a capital letter and the accessors match that spelling; keep them in
     * step when renaming.
     */
    private GoodsEntity Goods;
    /**
     * Both lists are stored and returned by reference, so edits made through a getter alter this
     * bean; either list may be null if it was never set.
     */
    private List<String> Spec1;
    private List<String> Spec2;

    public GoodsEntity getGoods() {
        return Goods;
    }

    public List<String> getSpec1() {
        return Spec1;
    }

    public List<String> getSpec2() {
        return Spec2;
    }

    public void setGoods(GoodsEntity Goods) {
        this.Goods = Goods;
    }

    public void setSpec1(List<String> Spec1) {
        this.Spec1 = Spec1;
    }

    public void setSpec2(List<String> Spec2) {
        this.Spec2 = Spec2;
    }

    /**
     * Static nested entity whose price and stock are strings; reading them as numbers needs
     * parsing and a null check first.
     */
    public static class GoodsEntity {
        private String default_image;
        private String goods_name;
        private String price;
        private String spec_id;
        private String spec_name_1;
        private String spec_name_2;
        private String stock;

        public void setDefault_image(String default_image) {
            this.default_image = default_image;
        }

        public String getDefault_image() {
            return default_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_name_1(String spec_name_1) {
            this.spec_name_1 = spec_name_1;
        }

        public String getSpec_name_1() {
            return spec_name_1;
        }

        public void setSpec_name_2(String spec_name_2) {
            this.spec_name_2 = spec_name_2;
        }

        public String getSpec_name_2() {
            return spec_name_2;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock() {
            return stock;
        }
    }
}
