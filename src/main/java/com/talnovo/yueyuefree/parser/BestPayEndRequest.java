/*
 * Builds the Bestpay/end request body from a user and an order transaction sequence. If the reply
 * mentions Message it is parsed into a RegisterMessageBean; otherwise Gson parses it into a
 * ResultBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BestPayEndRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private String packName = "Bestpay";
    private String className = "end";
    private String user;
    private String orderReqTranSeq;

    public BestPayEndRequest(String user, String orderReqTranSeq) {
        this.user = user;
        this.orderReqTranSeq = orderReqTranSeq;
    }

    @Override
    public String getSendJson() {
        // The sequence is sent under the upper-case key ORDERREQTRANSEQ. JSON keys are
        // case-sensitive, so this exact spelling is what goes over the wire.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"ORDERREQTRANSEQ\":" + JSONObject.quote(orderReqTranSeq) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // Substring test on the raw text. A reply without the word goes whole to Gson, which maps
        // its fields onto ResultBean by name.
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
            entity = new Gson().fromJson(json,ResultBean.class);
        }
        return entity;
    }
}
