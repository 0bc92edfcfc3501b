/*
 * Builds the Ybshop/Plans request body from a category, status and page, with no user field. The
 * reply is mapped to a RegisterMessageBean or, through Gson, a CommodityContractPlanBean. Each
 * bean is also kept in a field until the next call.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YbshopPlansRequest extends BaseParser {
    private CommodityContractPlanBean planBean;
    private RegisterMessageBean messageBean;
    private String packName = "Ybshop";
    private String className = "Plans";
    private String cate;
    private String stat;
    private String page;

    public YbshopPlansRequest(String cate, String stat, String page) {
        this.cate = cate;
        this.stat = stat;
        this.page = page;
    }

    @Override
    public String getSendJson() {
        // page is sent as a quoted string, so page "2" becomes "Page":"2" and the caller does any
        // number formatting.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"Cate\":" + JSONObject.quote(cate)
                + ",\"Stat\":" + JSONObject.quote(stat)
                + ",\"Page\":" + JSONObject.quote(page) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Substring match on the raw text; json must be non-null.
        if (json.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject mJSONObject = new JSONObject(json);
                String message = mJSONObject.getString("Message");
                messageBean.setMessage(message);
                entity = messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Gson fills the plan bean by matching field names in the reply.
            planBean = new Gson().fromJson(json,CommodityContractPlanBean.class);
            entity = planBean;
        }
        return entity;
    }
}
