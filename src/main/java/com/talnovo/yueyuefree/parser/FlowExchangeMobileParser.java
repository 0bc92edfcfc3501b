/*
 * Requests the list of data-flow exchange options for a given mobile number and carrier, and
 * decodes the reply. The constructor keeps both values. getSendJson puts them into a request with
 * the Certificate pack and FlowList class. jsonParser returns a message bean or a Gson-built
 * flow-exchange bean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按手机号和运营商获取流量兑换列表的接口
 *
 */
public class FlowExchangeMobileParser extends BaseParser {

    private String packName = "Certificate";
    /**
     * FlowExchangeParser uses the same Pack and Class, so only the added Mobile field separates
     * this request from the carrier-only one.
     */
    private String className = "FlowList";

    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 运营商
     */
    private String operator;

    private RegisterMessageBean messageBean;

    public FlowExchangeMobileParser(String mobile, String operator) {
        this.mobile = mobile;
        this.operator = operator;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Mobile and operator are placed between quotes as given, without JSONObject.quote, so a
        // null value appears as "null". The carrier key is written in lower case as operator, the
        // same spelling FlowExchangeParser sends.
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Mobile\":\"").append(mobile).append("\"")
                .append(",")
                .append("\"operator\":\"").append(operator).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        BaseEntity bean = null;
        // Any reply whose raw text contains "Message" anywhere is read as a message reply. A null
        // reply throws here.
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
            // The Gson result is returned without being stored in a field; an empty reply gives
            // null.
            bean = gson.fromJson(jsonData, FlowExchangeBean.class);
        }
        return bean;
    }
}
