/*
 * Requests the User/Balance figure for a phone and user and reads the single Balance field from
 * the reply into a MyBalanceBean.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyBalanceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceParser extends BaseParser {
    private String pack = "User";
    private String className = "Balance";
    private String phone;
    private String user;
    private MyBalanceBean balanceBean;
    public BalanceParser(String phone,String user){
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
    public BaseEntity jsonParser(String jsonData){
        // The bean is created before parsing, so a reply that is not JSON or lacks Balance still
        // returns a bean, just with its balance never set, instead of null.
        try{
            balanceBean = new MyBalanceBean();
            JSONObject jsonObject = new JSONObject(jsonData);
            String balance = jsonObject.getString("Balance");
            balanceBean.setBalance(balance);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Returns the field, which also stays set on this instance until the next call replaces
        // it.
        return balanceBean;
    }

}
