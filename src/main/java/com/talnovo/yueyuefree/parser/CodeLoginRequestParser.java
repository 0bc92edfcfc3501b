/*
 * Builds the SMS-code login request from phone, code and meid, and classifies the reply. Reply
 * text containing "Message" is treated as a failure and becomes a RegisterMessageBean. Any other
 * reply is mapped by Gson onto UserPersonalInfoBean. Each jsonParser call overwrites the matching
 * bean field with its newest result.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.UserPersonalInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码登录解析器
 * 类功能说明：[1]	发送{“Pack”:”User”,”Class”:”CodeLogin”,”Phone”:””,”Code”:””,”Meid”:””}.<br>
 * 接收失败：{“Message” : “……”}
 */
public class CodeLoginRequestParser extends BaseParser
{
    private String packName = "User";
    private String className = "CodeLogin";
    private String phone;
    private String code;
    private String meid;
    private RegisterMessageBean messageBean;
    private UserPersonalInfoBean   userInfoBean;
    public CodeLoginRequestParser(String phone,String code,String meid)
    {
        this.phone = phone;
        this.code = code;
        this.meid = meid;
    }

    @Override
    public String getSendJson()
    {
        // Only phone, code and meid are escaped with JSONObject.quote; the two literals are
        // inserted as they are.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Code\":" + JSONObject.quote(code) + "," +
                "\"Meid\":" + JSONObject.quote(meid) + "}";

        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // The test is a plain substring search over the whole text, so a value that merely
        // contains the word also comes here. If that text then has no Message key, getString
        // throws, the exception is printed, and the method falls through to return null. A null
        // jsonData fails here with a NullPointerException.
        if (jsonData.contains("Message"))
        {
            try
            {
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;

            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }else
        {
            // Unlike the org.json branch, Gson's unchecked parse exceptions are not caught and
            // reach the caller.
            userInfoBean = new Gson().fromJson(jsonData, UserPersonalInfoBean.class);
            return userInfoBean;
        }
        return null;
    }
}
