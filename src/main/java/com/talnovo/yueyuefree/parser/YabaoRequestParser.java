/*
 * Builds the ingot save request from user, phone, a result value and an ingot count, and
 * classifies the reply. Text containing "Message" becomes a RegisterMessageBean. Otherwise the
 * reply's Result string goes into a ResultBean. Either branch returns null when its key is missing
 * or the text is not a JSON object.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 元宝保存接口解析器
 * 类功能说明：发送：{“Pack” :”Ybgame”, “Class”:” yabao”, “User” :""”,”Phone”:"""",”Result”:””,”Yuanbao”:	””}<br>
 * 接收成功：{“Result” :” …… ”},<br>
 * 接收失败：{“Message” : “……”}
 */
public class YabaoRequestParser extends BaseParser
{
    private String packName = "Ybgame";
    private String className = "yabao";
    private String userName;
    private String phone;
    /**
     * Holds the outgoing Result value. It is written to the request, and jsonParser never reads or
     * changes it.
     */
    private String result;
    private String yuanBao;

    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public YabaoRequestParser(String userName,String phone,String result,String yuanBao)
    {
        this.userName = userName;
        this.phone = phone;
        this.result = result;
        this.yuanBao = yuanBao;
    }

    @Override
    public String getSendJson()
    {
        // The request has its own Result key, so the same key name appears in both the sent body
        // and the success reply.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Result\":" + JSONObject.quote(result) + "," +
                "\"Yuanbao\":" + JSONObject.quote(yuanBao) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // A substring search picks the branch, so the word inside a Result value also lands here
        // and then yields null.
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
                resultBean = new ResultBean();
                JSONObject object = new JSONObject(jsonData);
                // This local variable shadows the field of the same name, so the reply's Result
                // never overwrites the value sent in the request.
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
