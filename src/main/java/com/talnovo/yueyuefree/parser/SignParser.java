/*
 * Asks Program/getSign for a value tied to one user and returns the reply's Result field as text
 * in a ResultBean.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SignParser extends BaseParser{
    private String pack = "Program";
    private String className = "getSign";
    private String user;
    private ResultBean resultBean;
    /**
     * user is the only input; it is escaped when the request is built.
     */
    public  SignParser(String user){
        this.user = user;
    }
    @Override
    public String getSendJson() {
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"User\":" + quote(user) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // There is no Message branch: a reply without a Result key throws JSONException, which is
        // logged and leads to null.
        try {
            resultBean = new ResultBean();
            JSONObject jsonObject = new JSONObject(jsonData);
            String result = jsonObject.getString("Result");
            resultBean.setResult(result);
            return resultBean;
        } catch (JSONException e) {
                e.printStackTrace();
            }
        // Null means the reply was not a JSON object or had no Result key.
        return null;
    }



}
