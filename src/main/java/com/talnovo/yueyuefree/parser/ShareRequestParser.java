/*
 * Builds the share reward request from user and phone and classifies the reply. Text containing
 * "Message" becomes a RegisterMessageBean, and other text becomes a ResultBean with the Result
 * string. A missing key or non-object text is printed and yields null, so callers see three
 * outcomes.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享领元宝接口解析器
 * 类功能说明：发送：{“Pack” :“Share”, “Class”: “Share”, “User” :””,”Phone”:””.<br>
 * 1.              接收成功：{“Result” :” …… ”},<br>
 * 2.              接收失败：{“Message” : “……”}
 */
public class ShareRequestParser extends BaseParser
{
    private String packName = "Share";
    private String className = "Share";
    private String userName;
    private String phone;
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public ShareRequestParser(String userName,String phone)
    {
        this.userName = userName;
        this.phone = phone;
    }
    @Override
    public String getSendJson()
    {
        // Pack and Class share the same literal value; only user and phone go through
        // JSONObject.quote.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // The branch depends on a substring anywhere in the text, so the word inside a Result
        // value also sends the reply here.
        if (jsonData.contains("Message"))
        {
            try
            {
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else
        {
            try
            {
                // Each call overwrites the stored ResultBean, so the field always reflects the
                // latest reply only.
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
