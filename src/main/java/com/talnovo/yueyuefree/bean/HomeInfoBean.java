/*
 * Holds the Banner and Url string lists plus a list of HomeButtonImg entries with Img, Order and
 * Type strings, all stored and returned by reference.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class HomeInfoBean extends BaseEntity implements Serializable {
    private List<String> Banner;
    /**
     * A field named List does not hide the imported type, because Java resolves the name by
     * context; java.util.List below names the same type.
     */
    private List<HomeButtonImg> List;
    private java.util.List<String> Url;

    public List<String> getBanner() {
        return Banner;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment reaches the field;
     * naming the parameter Banner would make it assign to itself.
     */
    public void setBanner(List<String> banner) {
        Banner = banner;
    }

    public java.util.List<HomeButtonImg> getList() {
        return List;
    }

    public void setList(java.util.List<HomeButtonImg> list) {
        List = list;
    }

    public java.util.List<String> getUrl() {
        return Url;
    }

    public void setUrl(java.util.List<String> url) {
        Url = url;
    }

    public static class HomeButtonImg {
        private String Img;
        /**
         * Order is text, so sorting by it puts "10" before "9".
         */
        private String Order;
        private String Type;

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getOrder() {
            return Order;
        }

        public void setOrder(String order) {
            Order = order;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }
    }
}
