/*
 * Builds a JSON request body tagged Pack "Plans" and Class "Alipayflowrecharge" from a user,
 * mobile and product sign, and maps the reply onto a PayUrlBean. jsonParser gives the whole reply
 * to Gson and has no separate error-message branch.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;

import org.json.JSONObject;

public class AlipayFlowRechargeRequest extends BaseParser {
    private String packName = "Plans";
    private String className = "Alipayflowrecharge";
    private String user;
    private String mobile;
    private String productSign;

    public AlipayFlowRechargeRequest(String user, String mobile, String productSign) {
        this.user = user;
        this.mobile = mobile;
        this.productSign = productSign;
    }

    @Override
    public String getSendJson() {
        // Each value goes through JSONObject.quote, which adds the surrounding quotes and escapes
        // characters such as quotes and backslashes. A user value of a"b is sent as "a\"b" without
        // breaking the object.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Mobile\":" + JSONObject.quote(mobile)
                + ",\"ProductSign\":" + JSONObject.quote(productSign) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        return new Gson().fromJson(json,PayUrlBean.class);
    }
}
