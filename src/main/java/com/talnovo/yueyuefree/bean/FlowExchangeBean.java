/*
 * Wraps a list of FlowproductInfoEntity records, each a flat set of six string fields with getters
 * and setters. The outer getter hands back the stored list itself, so callers that add or remove
 * entries change the bean's contents.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class FlowExchangeBean extends BaseEntity implements Serializable {
    /**
     * Null until setFlowproduct_info runs; an empty list and an absent one are distinct states
     * that callers must both handle.
     */
    private List<FlowproductInfoEntity> flowproduct_info;

    public List<FlowproductInfoEntity> getFlowproduct_info() {
        return flowproduct_info;
    }

    public void setFlowproduct_info(List<FlowproductInfoEntity> flowproduct_info) {
        this.flowproduct_info = flowproduct_info;
    }

    /**
     * Static nested, so instances need no outer bean. Price and flow are text, and nothing links
     * productsign or id to any other entry.
     */
    public static class FlowproductInfoEntity {
        private String describe;
        private String flow;
        private String id;
        private String operator;
        private String price;
        private String productsign;

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDescribe() {
            return describe;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getFlow() {
            return flow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperator() {
            return operator;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setProductsign(String productsign) {
            this.productsign = productsign;
        }

        public String getProductsign() {
            return productsign;
        }
    }
}
