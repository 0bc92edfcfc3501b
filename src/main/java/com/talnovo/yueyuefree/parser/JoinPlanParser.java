/*
 * Sends a Ybshop/JoinPlan order built from spec, number, good id, user, phone and shipping choice,
 * and reads back either an error Message or a payment Url. All six values are sent as JSON
 * strings, so number travels as text, for example "2" rather than 2.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

// 加入我的计划
public class JoinPlanParser extends BaseParser {
    private String pack = "Ybshop";
    private String className = "JoinPlan";
    private String spec;
    private String number;
    private String goodId;
    private String user;
    private String phone;
    private String shipping;
    private RegisterMessageBean messageBean;
    private PayUrlBean payUrlBean;


    public JoinPlanParser(String spec, String number,
                          String goodId, String user, String phone, String shipping) {
        this.spec = spec;
        this.number = number;
        this.goodId  = goodId;
        this.user = user;
        this.phone = phone;
        this.shipping = shipping;
    }

    @Override
    public String getSendJson() {
        // The shipping value goes out under the key Shipp; renaming the field does not change that
        // key.
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) + ",\"Spec\":" +
                quote(spec) + ",\"Number\":" + quote(number) + ",\"GoodId\":" + quote(goodId)
                + ",\"User\":"+ quote(user) +",\"Phone\":"+ quote(phone) +
                ",\"Shipp\":"+ quote(shipping) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }


    @Override
    public BaseEntity jsonParser(String jsonData) {
        // A reply containing the text Message anywhere is treated as an error, so this test has to
        // run before the Url read.
        if (jsonData.contains("Message")) {
            try{
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            }catch(JSONException e){
                e.printStackTrace();
            }
        }else{
                try{
                    payUrlBean = new PayUrlBean();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // The Url is copied unchanged into PayUrlBean; a reply without a Url key
                    // throws, is logged, and ends in the null below.
                    String url = jsonObject.getString("Url");
                    payUrlBean.setUrl(url);
                    return payUrlBean;
                }catch(JSONException e){
                    e.printStackTrace();
                }

        }

        // Null means neither branch could read its key from a JSON object.
        return null;
    }


}
