/*
 * Builds the YueRecYb ingot request from user, phone and an ingot amount, and classifies the
 * reply. Text containing "Message" becomes a RegisterMessageBean. Other text becomes a ResultBean
 * with the Result string. A missing key or non-object text is printed and ends in null, and each
 * call replaces the stored bean field for its branch.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 越越领元宝解析器
 * 类功能说明：发送：{“Pack” :“User”, “Class”: “YueRecYb”, “User” :””,”Phone”:””,”YuanBao”:””.<br>
 * 1.              接收成功：{“Result” :” …… ”},<br>
 * 2.              接收失败：{“Message” : “……”}
 */
public class YueRecYbRequestParser extends BaseParser
{
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    private String packName = "User";
    private String className = "YueRecYb";
    private String userName;
    private String phone;
    private String yuanBao;

    public YueRecYbRequestParser(String userName,String phone,String yuanBao)
    {
        this.userName = userName;
        this.phone = phone;
        this.yuanBao = yuanBao;
    }

    @Override
    public String getSendJson()
    {
        // The ingot amount is sent under YuanBao with that exact capitalisation and quoted as a
        // JSON string.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"YuanBao\":" + JSONObject.quote(yuanBao) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // The branch is picked by substring search, so the word inside a Result value also routes
        // here. The missing Message key then yields null.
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
            try
            {
                // Created before parsing and kept in the field even when parsing then throws; only
                // successful parses are returned.
                resultBean = new ResultBean();
                JSONObject object = new JSONObject(jsonData);
                String result = object.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
