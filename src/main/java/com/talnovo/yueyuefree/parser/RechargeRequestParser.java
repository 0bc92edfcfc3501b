/*
 * Builds the recharge request from user, phone and price and maps the whole reply onto PayUrlBean
 * with Gson. Error replies are not separated out, and malformed text makes Gson throw an unchecked
 * exception to the caller.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;

import org.json.JSONObject;

/**
 * 新充值接口解析器
 * 类功能说明：发送：{“Pack” :” Plans ”, “Class”:” recharge ”,”User”:””,”Phone”:””,”Price”:””}
 */
public class RechargeRequestParser extends BaseParser
{
    private String packName = "Plans";
    private String className = "recharge";
    private String userName;
    private String phone;
    private String price;

    public RechargeRequestParser(String userName,String phone,String price)
    {
        this.userName = userName;
        this.phone = phone;
        this.price = price;
    }

    @Override
    public String getSendJson()
    {
        // Price is quoted like the other values, so a price such as 10 is sent as the string "10",
        // not a number.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Price\":" + JSONObject.quote(price) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        PayUrlBean urlBean = new Gson().fromJson(jsonData,PayUrlBean.class);
        return urlBean;

    }
}
