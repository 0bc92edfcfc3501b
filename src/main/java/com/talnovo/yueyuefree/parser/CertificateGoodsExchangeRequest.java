/*
 * Builds the Certificate/GoodsExchange request body from user, phone, goods id, number, spec and
 * lottery id. The reply becomes a RegisterMessageBean or a ResultBean by reading one string field
 * with org.json. Parse results are stored in instance fields before return and replaced on every
 * call; failures end in null.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateGoodsExchangeRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    private String packName = "Certificate";
    private String className = "GoodsExchange";
    private String user;
    private String phone;
    private String goodId;
    /**
     * Kept as a string and sent quoted, so 2 goes out as "2".
     */
    private String number;
    private String spec;
    private String lotteryId;

    public CertificateGoodsExchangeRequest(String user, String phone, String goodId, String number, String spec, String lotteryId) {
        this.user = user;
        this.phone = phone;
        this.goodId = goodId;
        this.number = number;
        this.spec = spec;
        this.lotteryId = lotteryId;
    }

    @Override
    public String getSendJson() {
        // Key order differs from constructor order: Phone comes before User, and Spec and
        // LotteryId come before GoodId. Members of a JSON object are unordered, so only the key
        // names matter.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"Spec\":" + JSONObject.quote(spec)
                + ",\"LotteryId\":" + JSONObject.quote(lotteryId)
                + ",\"GoodId\":" + JSONObject.quote(goodId)
                + ",\"Number\":" + JSONObject.quote(number) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // json must be non-null; the word anywhere in the text selects the message branch.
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
                // A missing Result key throws JSONException, which is printed below, and the
                // method returns null.
                String result = mJSONObject.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
