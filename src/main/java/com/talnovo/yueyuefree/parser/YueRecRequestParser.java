/*
 * Builds the YueRec phone-bill request from user, phone, mobile and price, and classifies the
 * reply. Text containing "Message" becomes a RegisterMessageBean, and other text becomes a
 * ResultBean with the Result string. Both branches catch a JSONException, print it and return
 * null, so callers must check for null before casting.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话费越越领接口解析器
 * 类功能说明：发送：{“Pack” :” Plans ”, “Class”:” YueRec ”,”User”:””,”Phone”:””,”Mobile”:””, “Price”:””}<br>
 * 1.              接收成功：{“Result” :” …… ”},<br>
 * 2.              接收失败：{“Message” : “……”}
 */
public class YueRecRequestParser extends BaseParser
{
    private String packName = "Plans";
    private String className = "YueRec";
    private String userName;
    private String phone;
    private String mobile;
    private String price;
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public YueRecRequestParser(String userName,String phone,String mobile,String price)
    {
        this.userName = userName;
        this.phone = phone;
        this.mobile = mobile;
        this.price = price;
    }

    @Override
    public String getSendJson()
    {
        // Phone and Mobile are separate keys, so both values are sent even when they hold the same
        // number.
        String json ="{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className+ "\"," +
                "\"User\":"+JSONObject.quote(userName)+"," +
                "\"Phone\":"+JSONObject.quote(phone)+"," +
                "\"Mobile\":"+JSONObject.quote(mobile)+"," +
                "\"Price\":"+JSONObject.quote(price)+"}" ;
        return  json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // A substring match decides the branch. For example, {"Result":"Message sent"} is routed
        // here, has no Message key, and ends in null.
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
                // Each successful-branch call replaces the stored ResultBean.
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
