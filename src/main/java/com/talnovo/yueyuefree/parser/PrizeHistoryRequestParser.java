/*
 * Builds the prize redemption history request from phone and user id and maps the whole reply onto
 * PrizeHistoryBean with Gson. There is no Message branch, so error replies go through the same
 * mapping.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PrizeHistoryBean;

import org.json.JSONObject;

/**
 * 兑奖记录解析器
 * 类功能说明：[1]	发送{“Pack”:”Game”,”Class”:”LotteryLog”,”Phone”:””,”user_id”:”……”}
 */
public class PrizeHistoryRequestParser extends BaseParser
{
    private String packName = "Game";
    private String className = "LotteryLog";
    private String phone;
    private String userId;

    public PrizeHistoryRequestParser(String phone,String userId)
    {
        this.phone = phone;
        this.userId = userId;
    }

    @Override
    public String getSendJson()
    {
        // The user id is sent under the key user_id, not a capitalised name like the other keys.
        // Keys are matched exactly, so that spelling has to be kept.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\""+className+"\"," +
                "\"Phone\":"+JSONObject.quote(phone)+"," +
                "\"user_id\":"+JSONObject.quote(userId)+"}";
        return json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // Gson's unchecked parse exceptions on malformed text are not caught here.
        PrizeHistoryBean historyBean = new Gson().fromJson(jsonData, PrizeHistoryBean.class);
        return historyBean;
    }
}
