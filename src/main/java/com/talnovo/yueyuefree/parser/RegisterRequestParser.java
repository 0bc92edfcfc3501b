/*
 * Builds the registration request from phone, password and code. Every reply is read as a Message
 * reply, so jsonParser always targets the Message key and has no success bean of its own.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册请求打包解析器  <br>
 * 类功能说明：发送：{“Pack”:”User”, “Class”: “Reg”, “Phone” :””, “PassWord” :””,”Code”:””}，<br>
 * 接收：{“Message” : “……”}
 */
public class RegisterRequestParser extends BaseParser
{
    private String packName = "User";
    private String className = "Reg";
    private String phone;
    private String password;
    private String code;
    private RegisterMessageBean messageBean;
    public RegisterRequestParser(String phone,String password,String code)
    {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    public String getSendJson()
    {
        // The password is placed into the body as a quoted JSON string with the other values.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"PassWord\":" + JSONObject.quote(password) + "," +
                "\"Code\":" + JSONObject.quote(code) + "}";

        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // The bean is created before parsing, so a reply without a Message key, or text that is
        // not a JSON object, still returns a non-null RegisterMessageBean whose message was never
        // set. A null jsonData makes the JSONObject constructor fail.
        try
        {
            messageBean = new RegisterMessageBean();
            JSONObject jsonObject = new JSONObject(jsonData);
            String message = jsonObject.getString("Message");
            messageBean.setMessage(message);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return messageBean;
    }
}
