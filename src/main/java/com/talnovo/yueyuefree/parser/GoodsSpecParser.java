/*
 * Asks Ybshop/GoodSpec for the specifications of one good and returns either the server's Message
 * text in a RegisterMessageBean or the whole reply mapped by Gson onto GoodsSpecificationBean.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSpecParser extends BaseParser  {
    private String pack = "Ybshop";
    private String className = "GoodSpec";
    private String goodId;
    private RegisterMessageBean messageBean;
    private GoodsSpecificationBean specBean;

    /**
     * goodId is used only in the request body; null becomes the JSON string "null".
     */
    public GoodsSpecParser(String goodId)
    {
        this.goodId = goodId;
    }
    @Override
    public  String getSendJson()
    {
        return "{\"Pack\":"+quote(pack)+",\"Class\":"+quote(className)+",\"GoodId\":"+quote(goodId)+"}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Branch choice depends only on whether the raw text contains Message, wherever it
        // appears.
        if(jsonData.contains("Message"))
        {
            try{
                messageBean=new RegisterMessageBean();
                JSONObject jsonObject=new JSONObject(jsonData);
                String message=jsonObject.getString("Message");
                messageBean.setMessage(message);
                return  messageBean;
            }catch(JSONException e){
            e.printStackTrace();
            }
        }
        else{
            // Gson leaves bean fields without a matching key at their defaults, so a reply of a
            // different shape yields a mostly empty bean rather than an error.
            specBean =new Gson().fromJson(jsonData,GoodsSpecificationBean.class);
            return specBean;
        }
        return null;
    }
}
