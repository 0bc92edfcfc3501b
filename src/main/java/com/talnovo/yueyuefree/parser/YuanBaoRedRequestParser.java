/*
 * Builds the ingot red packet request from user, phone, ingot amount and number, and classifies
 * the reply. Text containing "Message" becomes a RegisterMessageBean. Other text becomes a
 * ResultBean with the Result string. A missing key or non-object text is printed and ends in null,
 * so callers handle three outcomes.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 元宝红包请求解析器
 * 类功能说明：发送：{“Pack” :“Red”, “Class”: “YuanBao”, “User” :””,”Phone”:””,”Ingot”:””,”Number”:””。}<br>
 * 接收成功：{“Result” :” …… ”},<br>
 * 接收失败：{“Message” : “……”}
 */
public class YuanBaoRedRequestParser extends BaseParser
{
    private String packName = "Red";
    private String className = "YuanBao";
    private String userName;
    private String phone;
    private String ingot;
    private String number;
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public YuanBaoRedRequestParser(String userName,String phone,String ingot,String number)
    {
        this.userName = userName;
        this.phone = phone;
        this.ingot = ingot;
        this.number = number;
    }

    @Override
    public String getSendJson()
    {
        // Ingot and Number are quoted like the other caller values, so both are sent as JSON
        // strings.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Ingot\":" + JSONObject.quote(ingot) + "," +
                "\"Number\":" + JSONObject.quote(number) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
         // The branch is chosen by a substring anywhere in the text, not by key presence. A Result
         // value containing the word is routed here and returns null.
         if (jsonData.contains("Message"))
        {
            try
            {
                messageBean = new RegisterMessageBean();
                JSONObject object = new JSONObject(jsonData);
                String message = object.getString("Message");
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
                // The bean is put in the field before parsing. If getString fails, it stays there
                // unfilled while null is returned.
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
