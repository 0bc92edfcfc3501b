/*
 * Requests the User/YuanBao figure for a phone and user and reads the YuanBao field as text into a
 * MyGoldBean.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyGoldBean;

import org.json.JSONException;
import org.json.JSONObject;

public class YuanBaoParser extends BaseParser {
    private String pack = "User";
    private String className = "YuanBao";
    private String phone;
    private String user;
    private MyGoldBean goldBean;
    public YuanBaoParser(String phone,String user){
        this.phone = phone;
        this.user = user;
    }
    @Override
    public String getSendJson(){
        return "{\"Pack\":" + quote(pack)  + ",\"Class\":" + quote(className)
                + ",\"Phone\":" + quote(phone) + ",\"User\":" + quote(user) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public  BaseEntity jsonParser(String jsonData){
        // The bean exists before parsing starts, so a failed parse returns a bean whose YuanBao
        // was never set rather than null.
        try{
            goldBean = new MyGoldBean();
            JSONObject jsonObject = new JSONObject(jsonData);
            String yuanbao = jsonObject.getString("YuanBao");
            goldBean.setYuanBao(yuanbao);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The same bean stays in goldBean until the next call overwrites it.
        return goldBean;
    }
}
