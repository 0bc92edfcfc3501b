/*
 * Sends a user id to the fxzs handler in the User pack and reads back a single Result string.
 * getSendJson builds the request from the id given to the constructor. jsonParser returns a
 * message bean when the reply mentions Message, a result bean otherwise, and null when the
 * selected branch cannot be parsed.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按用户id请求 fxzs 结果的接口
 *
 */
public class ResultParser extends BaseParser {

    private String packName = "User";
    private String className = "fxzs";
    /**
     * 用户id
     */
    private String user;
    private RegisterMessageBean messageBean;
    private ResultBean result;

    public ResultParser(String user) {
        this.user = user;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();
        // Example: user "42" gives {"Pack":"User","Class":"fxzs","User":"42"}; a null id is sent
        // as "null".
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"User\":\"").append(user).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // Branch choice rests on a search of the raw text, before any JSON parsing.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                // Returning from inside the try leaves the final null only for replies that threw.
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                result = new ResultBean();
                JSONObject json = new JSONObject(jsonData);
                // getString throws when Result is missing, so such a reply yields null even though
                // result already holds a new empty bean.
                String resultValue = json.getString("Result");
                result.setResult(resultValue);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
