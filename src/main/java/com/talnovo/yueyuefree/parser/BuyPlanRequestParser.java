/*
 * Builds the request body for buying a plan package and maps the server reply onto a PayUrlBean.
 * The constructor stores the five caller values. getSendJson and jsonParser both work from those
 * stored fields and keep no other state.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;

import org.json.JSONObject;

/**
 * 购买流量包套餐解析器  <br>
 * 类功能说明：发送：{“Pack” :” Plans ”, “Class”:” buy ”,”User”:””,”Phone”:””,”Mobile”:””,”Type”: “”,”Oper” : ”” }
 */
public class BuyPlanRequestParser extends BaseParser
{
    private String packName = "Plans";
    private String className = "buy";
    private String userName;
    private String phone;
    private String mobile;
    private String type;
    private String oper;

    public BuyPlanRequestParser(String userName,String phone, String mobile, String type, String oper)
    {
        this.userName = userName;
        this.phone = phone;
        this.mobile = mobile;
        this.type = type;
        this.oper = oper;
    }

    @Override
    public String getSendJson()
    {
        // Pack and Class are fixed literals and are concatenated as they are. Every caller value
        // goes through JSONObject.quote, which adds the surrounding quotes and escapes characters
        // such as quotes and backslashes, so the body stays a valid JSON object.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":"+JSONObject.quote(userName)+"," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Mobile\":" + JSONObject.quote(mobile) + "," +
                "\"Type\":" + JSONObject.quote(type) + "," +
                "\"Oper\":" + JSONObject.quote(oper) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // No reply shape is checked first. Gson maps whatever keys match onto PayUrlBean, and its
        // unchecked parse exceptions on malformed text reach the caller.
        PayUrlBean urlBean = new Gson().fromJson(jsonData, PayUrlBean.class);

        return urlBean;
    }
}
