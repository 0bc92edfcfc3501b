/*
 * Builds the Certificate/Exchange request body from six caller values and reads one field from the
 * reply: Message when the text contains that word, otherwise Result. Both parsed beans are kept in
 * instance fields that are replaced on every call, and neither branch uses Gson. Any parse failure
 * falls through to the final null return.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateExchangeRequest extends BaseParser {
    /**
     * Holds the bean from the last successful Result parse; a new one is created on each call
     * rather than reused.
     */
    private ResultBean resultBean;
    private RegisterMessageBean messageBean;
    private String packName = "Certificate";
    private String className = "Exchange";
    private String user;
    private String phone;
    private String conversionType;
    private String lotteryId;
    private String price;
    private String mobile;

    public CertificateExchangeRequest(String user, String phone, String conversionType, String lotteryId, String price, String mobile) {
        this.user = user;
        this.phone = phone;
        this.conversionType = conversionType;
        this.lotteryId = lotteryId;
        this.price = price;
        this.mobile = mobile;
    }

    @Override
    public String getSendJson() {
        // The conversion type is sent under Conversion_Type with an underscore, the only key in
        // this body that is not plain camel case.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Conversion_Type\":" + JSONObject.quote(conversionType)
                + ",\"LotteryId\":" + JSONObject.quote(lotteryId)
                + ",\"Price\":" + JSONObject.quote(price)
                + ",\"Mobile\":" + JSONObject.quote(mobile) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // json must not be null. The word may appear in a key or in a value; either way the
        // message branch is chosen.
        if (json.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject mJSONObject = new JSONObject(json);
                String message = mJSONObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                resultBean = new ResultBean();
                JSONObject mJSONObject = new JSONObject(json);
                // Only Result is read and other fields of the reply are ignored. A missing Result
                // key throws JSONException.
                String result = mJSONObject.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only when a branch threw JSONException, since both try blocks return on success.
        return null;
    }
}
