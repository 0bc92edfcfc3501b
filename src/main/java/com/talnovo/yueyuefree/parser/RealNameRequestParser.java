/*
 * Sends the real-name verification request, carrying phone, user name and real name, and
 * classifies the reply. Text containing "Message" becomes a RegisterMessageBean. Otherwise the
 * Result string goes into a ResultBean. Both branches print a JSONException and fall through to
 * return null when their key is missing or the text is not a JSON object.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新实名认证接口解析器
 * 类功能说明：发送：{“Pack” :”User”, “Class” : “zsxm”, “Phone” :”” , “User”: ”” ,”realname”:””}.<br>
 * 1.              接收成功：{“Result” :” …… ”},<br>
 * 2.              接收失败：{“Message” : “……”}
 */
public class RealNameRequestParser extends BaseParser
{
    private String packName = "User";
    private String className = "zsxm";
    private String userName;
    private String phone;
    private String realName;

    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public RealNameRequestParser(String userName,String phone,String realName)
    {
        this.userName = userName;
        this.phone = phone;
        this.realName = realName;
    }

    @Override
    public String getSendJson()
    {
        // Phone is written before User here. Members of a JSON object are unordered, so the order
        // does not change how a standard parser reads it.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"realname\":" + JSONObject.quote(realName) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // A plain substring test, not a key lookup. A Result value containing the word also routes
        // here, where the missing Message key makes the method return null.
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
                // The field is replaced on every successful-branch call, even when parsing then
                // throws.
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
