/*
 * Builds the User/Account request for a phone and user and maps the reply with Gson onto a
 * contract plan bean; getSendJson and jsonParser share no state, so they can be called in either
 * order.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyContractPlanBean;

import org.json.JSONObject;

public class AccountParser extends BaseParser {
    private String pack = "User";
    private String className = "Account";
    private String phone;
    private String user;

    public AccountParser(String phone, String user){
        this.phone = phone;
        this.user = user;
    }
    @Override
    public String getSendJson(){
        return "{\"Pack\":" + quote(pack)  + ",\"Class\":" + quote(className)
                + ",\"Phone\":" + quote(phone) + ",\"User\":" + quote(user) + "}";
    }

    /**
     * String.valueOf turns a null field into the text null before quoting, so a null phone is sent
     * as the JSON string "null" rather than JSON null.
     */
    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public   BaseEntity jsonParser(String jsonData){
        // There is no Message check here; an error reply is still mapped onto MyContractPlanBean,
        // with any fields Gson cannot match left at their defaults.
        MyContractPlanBean myContractPlanBean = new Gson().fromJson(jsonData,
                MyContractPlanBean.class);
        return myContractPlanBean;
    }
}
