/*
 * Serializes eight constructor strings into one Certificate/address request and reads the reply as
 * one of two shapes: a Message text, or a Result text otherwise. Each call to jsonParser replaces
 * the stored bean fields, so an instance keeps only the last reply.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

// 添加收货地址
public class AddressParser extends BaseParser {
    private String pack = "Certificate";
    private String className = "address";
    private String user;
    private String phone;
    private String consignee;
    private String regionName;
    private String address;
    private String zipcode;
    private String phoneTel;
    private String phoneMob;
    private ResultBean resultBean;
    private RegisterMessageBean  messageBean;

    /**
     * Arguments are stored as given, with no checks; null ones are sent as the text null by quote.
     */
    public AddressParser(String user, String phone, String consignee,
                         String regionName, String address, String zipcode, String phoneTel, String phoneMob) {
        this.user = user;
        this.phone = phone;
        this.consignee = consignee;
        this.regionName = regionName;
        this.address = address;
        this.zipcode = zipcode;
        this.phoneTel = phoneTel;
        this.phoneMob = phoneMob;
    }

    @Override
    public String getSendJson() {
        // Each value goes through quote, so quotes, backslashes and control characters in user
        // input are escaped and cannot break the JSON, while the keys are fixed literals; for
        // example a consignee of a"b is sent as "a\"b".
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className)
                + ",\"Phone\":" + quote(phone) + ",\"User\":" + quote(user)
                + ",\"Consignee\":" + quote(consignee) + ",\"RegionName\":"
                + quote(regionName) + ",\"Address\":" + quote(address)
                + ",\"Zipcode\":" + quote(zipcode) + ",\"PhoneTel\":" + quote(phoneTel)
                + ",\"PhoneMob\":" + quote(phoneMob) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }


    @Override
    public BaseEntity jsonParser(String jsonData) {
        // The branch is picked by a plain substring test on the raw text, so the word Message
        // anywhere, even inside another value, selects the message path.
        if(jsonData.contains("Message")){
            try{
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                // getString throws JSONException when Message is not a key of the object (for
                // instance when it only appears inside a value) or the text is not a JSON object;
                // the catch then falls through to the final null return.
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;
            }catch(JSONException e)
            {
                e.printStackTrace();
            }
        }else{
            try{
                resultBean = new ResultBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String result = jsonObject.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            }catch (JSONException e){
                e .printStackTrace();
            }
        }

        // Reached only after a JSONException in either branch, so the result can be null.
        return null;
    }
}
