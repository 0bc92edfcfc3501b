/*
 * Requests the list of phone-bill recharge options and parses the reply. The request carries only
 * the fixed Pack and Class values, so the class needs no constructor. A reply containing "Message"
 * becomes a RegisterMessageBean. Any other reply is read by Gson as a JSON array of
 * PhoneChargeTypeBean and wrapped in a PhoneChargeTypeListBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeBean;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeListBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话费充值费用列表请求解析器
 * 类功能说明：[1]	发送{“Pack”:”Plans”,”Class”:”cost”}<br>
 * 接收失败：{“Message” : “……”}
 */
public class PhoneChargeCostRequestParser extends BaseParser
{
    private String      packName = "Plans";
    private String      className = "cost";
    private RegisterMessageBean messageBean;
    @Override
    public String getSendJson()
    {
        String json = "{\"Pack\":\""+packName+"\",\"Class\":\""+className+"\"}";
        return json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // Stays null on the Message path, so a JSONException there ends with this null being
        // returned.
        PhoneChargeTypeListBean typeListBean = null;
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
            typeListBean = new PhoneChargeTypeListBean();
            Gson parser = new Gson();
            // The TypeToken subclass carries the full generic type. With a raw ArrayList class
            // Gson would fill the list with maps instead of PhoneChargeTypeBean objects.
            Type token = new ChargeTypeListTypeToken(this).getType();
            // Expects the reply to be a top-level JSON array. An object or malformed text makes
            // Gson throw an unchecked exception that is not caught here.
            ArrayList<PhoneChargeTypeBean> typeList = parser.fromJson(jsonData,token);
            typeListBean.setList(typeList);
        }

        return typeListBean;
    }
}
