/*
 * Builds the Certificate/FlowExchange request body and reads either Message or Result from the
 * reply into its own bean, returning null when parsing fails. The constructor takes productSign
 * first and user last, unlike the argument order of the other requests here, so positional calls
 * must follow this signature.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateFlowExchangeRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    private String packName = "Certificate";
    private String className = "FlowExchange";
    private String productSign;
    private String phone;
    private String mobile;
    private String user;

    public CertificateFlowExchangeRequest(String productSign, String phone, String mobile, String user) {
        this.productSign = productSign;
        this.phone = phone;
        this.mobile = mobile;
        this.user = user;
    }

    @Override
    public String getSendJson() {
        // The product sign goes under productSign with a lower-case p, unlike ProductSign in the
        // recharge requests. JSON keys are case-sensitive.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"productSign\":" + JSONObject.quote(productSign)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"Mobile\":" + JSONObject.quote(mobile)
                + ",\"User\":" + JSONObject.quote(user) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // This is a plain substring check. A Result reply whose value text includes Message is
        // routed here, fails the getString lookup and ends in null.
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
                String result = mJSONObject.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only reachable after a caught JSONException in either branch.
        return null;
    }
}
