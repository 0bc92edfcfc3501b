/*
 * Requests Ybshop/GoodsInfo for one good id and turns the reply into a RegisterMessageBean when it
 * mentions Message, otherwise into a GoodsDetailBean via Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsDetailBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailParser extends BaseParser implements Serializable {
    private String Pack = "Ybshop";
    private String Class = "GoodsInfo";
    private String GoodId;
    private GoodsDetailBean bean;
    private RegisterMessageBean messageBean;


    public GoodsDetailParser( String GoodId) {
        this.GoodId = GoodId;
    }

    /**
     * Pack and class are written inline rather than read from the Pack and Class fields, so
     * changing those fields has no effect on the request; only GoodId is escaped.
     */
    public String getSendJson()
    { return "{\"Pack\":\"Ybshop" + "\",\"Class\":\"GoodsInfo" +
            "\",\"GoodId\":" + quote(GoodId) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public BaseEntity jsonParser(String jsonData)
    {
        // Substring test on the raw reply; a JSONException while reading Message leads to the null
        // at the end, not to the Gson path.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty reply makes Gson return null; a malformed one throws JsonSyntaxException
            // out of this method.
            bean = new Gson().fromJson(jsonData, GoodsDetailBean.class);
            return bean;

        }
        return null;
    }
}
