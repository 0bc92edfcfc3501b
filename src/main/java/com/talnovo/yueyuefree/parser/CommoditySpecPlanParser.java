/*
 * Builds the request for a good's price and stock under a pair of spec values within a plan, and
 * decodes the reply. The values given to the constructor are serialised by getSendJson under the
 * fixed Ybshop pack and CheckSpecPlan class. jsonParser then yields either a message bean or a
 * Gson-mapped stock-price bean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityStockPriceBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取计划内商品规格价格库存的接口
 *
 */
public class CommoditySpecPlanParser extends BaseParser {

    private String packName = "Ybshop";
    /**
     * Only this Class value separates the request from CommoditySpecCheckParser; both fill in the
     * same reply bean type.
     */
    private String className = "CheckSpecPlan";

    private String spec1;
    private String spec2;
    private String goodId;

    private RegisterMessageBean messageBean;
    /**
     * Holds the most recent parsed stock-price reply; messageBean likewise holds the most recent
     * message reply.
     */
    private CommodityStockPriceBean commodityStockPrice;

    public CommoditySpecPlanParser(String spec1, String spec2, String goodId) {
        this.spec1 = spec1;
        this.spec2 = spec2;
        this.goodId = goodId;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // A null argument is passed through String.valueOf and sent as the quoted text "null", not
        // left out. Example: ("L", "Blue", "7") gives "Spec_1":"L","Spec_2":"Blue","GoodId":"7".
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Spec_1\":").append(JSONObject.quote(String.valueOf(spec1)))
                .append(",")
                .append("\"Spec_2\":").append(JSONObject.quote(String.valueOf(spec2)))
                .append(",")
                .append("\"GoodId\":").append(JSONObject.quote(String.valueOf(goodId)))
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // The branch is chosen by a plain substring search of the raw reply, not by parsing it
        // first.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                bean = messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // Any reply without the word Message goes straight to Gson; a syntax error there
            // propagates to the caller.
            commodityStockPrice = gson.fromJson(jsonData, CommodityStockPriceBean.class);
            bean = commodityStockPrice;
        }
        return bean;
    }
}
