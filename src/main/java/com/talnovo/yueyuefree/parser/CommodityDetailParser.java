/*
 * Requests the Ybshop/PlansInfo details of one good by id and maps the reply either to a
 * RegisterMessageBean carrying the server's Message text or, via Gson, to a GoodsDetailBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsDetailBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailParser extends BaseParser implements Serializable {
    private String Pack = "Ybshop";
    private String Class = "PlansInfo";
    private String GoodId;
    private GoodsDetailBean bean;
    private RegisterMessageBean messageBean;

    /**
     * The id is stored as given; a null id is sent as the string "null".
     */
    public CommodityDetailParser( String goodId) {
        GoodId = goodId;
    }

    @Override
    public String getSendJson()
    { return "{\"Pack\":" + quote(Pack) + ",\"Class\":" + quote(Class) +
            ",\"GoodId\":" + quote(GoodId) + "}";

    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // Any occurrence of the text Message selects the error path; a failed read there returns
        // null rather than trying GoodsDetailBean.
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
            // Gson throws JsonSyntaxException on malformed text; that is not caught here and is
            // turned into null only when called through parser.
            bean = new Gson().fromJson(jsonData, GoodsDetailBean.class);
            return bean;

        }
        return null;
    }
}
