/*
 * Builds the Program/index request body for a user and reads the reply's Result string into a
 * ResultBean. Unlike most requests in this package, it has no Message branch.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramIndexRequest extends BaseParser {
    private ResultBean resultBean;
    private String packName = "Program";
    private String className = "index";
    private String user;

    public ProgramIndexRequest(String user) {
        this.user = user;
    }

    @Override
    public String getSendJson() {
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        BaseEntity entity = null;
        // A missing Result key, or text that is not a JSON object, throws JSONException; it is
        // printed and null is returned.
        try {
            resultBean = new ResultBean();
            JSONObject mJSONObject = new JSONObject(json);
            String result = mJSONObject.getString("Result");
            resultBean.setResult(result);
            entity = resultBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
