/*
 * Builds the beginner ingot game request from phone, user id, price and point, and sorts the reply
 * into three outcomes by substring. "UnMessage" maps to NoPrizeBean and "OnMessage" maps to
 * WinPrizeBean, both through Gson. Anything else is read as a Message reply. Each call replaces
 * the bean field for the branch it took.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.NoPrizeBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.WinPrizeBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 元宝对战新手游戏解析器
 * 类功能说明：[1]	发送：{“Pack” :”Game”, “Class”:” ybgame ”, “Phone”:””,”user_id”:”……”,”Price”:””,”Point”:””}<br>
 * 没中奖：返回中含“UnMessage”<br>
 * 中奖：返回中含“OnMessage”<br>
 * 接收失败：{“Message” : “……”}
 */
public class YbGameRequestParser extends BaseParser
{
    private String packName = "Game";
    private String className = "ybgame";
    private String phone;
    private String userId;
    private String price;
    private String point;
    private NoPrizeBean noPrizeBean;
    private WinPrizeBean winPrizeBean;
    private RegisterMessageBean messageBean;
    public YbGameRequestParser(String phone,String userId,String price,String point)
    {
        this.phone = phone;
        this.userId = userId;
        this.price = price;
        this.point = point;
    }

    @Override
    public String getSendJson()
    {
        // user_id keeps its lowercase underscore spelling; price and point are sent as quoted
        // strings.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"user_id\":" + JSONObject.quote(userId) + "," +
                "\"Price\":" + JSONObject.quote(price) + "," +
                "\"Point\":" + JSONObject.quote(point) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // UnMessage is tested first, so a reply containing both markers is treated as no prize.
        // Both markers also contain "Message", which is why the generic Message case is left for
        // last.
        if (jsonData.contains("UnMessage"))
        {
            noPrizeBean = new Gson().fromJson(jsonData, NoPrizeBean.class);
            return noPrizeBean;
        }else if (jsonData.contains("OnMessage"))
        {
            winPrizeBean = new Gson().fromJson(jsonData, WinPrizeBean.class);
            return winPrizeBean;
        }else
        {
            // Reached for any reply without either marker. If it also lacks a Message key,
            // getString throws and the method returns null.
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
        }
        return null;
    }
}
