/*
 * Builds the voucher exchange request from user, phone and type. A reply containing "Message"
 * becomes a RegisterMessageBean. Any other reply is mapped onto VoucherBean with Gson. A Message
 * reply that fails org.json parsing returns null, while malformed text in the Gson branch throws
 * an unchecked exception to the caller.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.VoucherBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包兑换接口解析器
 * 类功能说明：发送：{“Pack” :“User”, “Class”: “Voucher”, “User” :””,”Phone”:””,”Type”:””}<br>
 * 接收失败:{“Message” : “……”}
 */
public class VoucherRequestParser extends BaseParser
{
    private String packName = "User";
    private String className = "Voucher";
    private String userName;
    private String phone;
    private String type;

    private RegisterMessageBean messageBean;
    public VoucherRequestParser(String userName,String phone,String type)
    {
        this.userName = userName;
        this.phone = phone;
        this.type = type;
    }

    @Override
    public String getSendJson()
    {
        // All three caller values go through JSONObject.quote, so type is always sent as a JSON
        // string.
        String json = "{\"Pack\":\""+packName+"\"," +
                "\"Class\":\""+className+"\"," +
                "\"User\":"+JSONObject.quote(userName)+"," +
                "\"Phone\":"+JSONObject.quote(phone)+"," +
                "\"Type\":"+JSONObject.quote(type)+"}";
        return json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // The substring test also matches the word inside any value, which can route a voucher
        // reply to this branch. It would then return null if there is no Message key.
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
            // Held in a local variable, not a field, unlike the message bean.
            VoucherBean voucherBean = new Gson().fromJson(jsonData, VoucherBean.class);
            return voucherBean;
        }
        return null;
    }
}
