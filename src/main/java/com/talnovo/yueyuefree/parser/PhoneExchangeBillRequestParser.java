/*
 * Builds the fixed request for the phone-number exchange list and maps the whole reply onto
 * PhoneExchangeBean with Gson. There is no separate Message branch, so every reply, error or not,
 * goes through the same mapping.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PhoneExchangeBean;

/**
 * 手机号兑换返回列表请求接口解析器
 * 类功能说明：[1]	发送{"Pack" : "Certificate", "Class" : "billList"}.
 */
public class PhoneExchangeBillRequestParser extends BaseParser
{
    private String packName = "Certificate";
    private String className = "billList";

    @Override
    public String getSendJson()
    {
        String json = "{\"Pack\":\""+packName+"\"," +
                "\"Class\":\""+className+"\"}";
        return json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        PhoneExchangeBean exchangeBean = new Gson().fromJson(jsonData, PhoneExchangeBean.class);
        return exchangeBean;
    }
}
