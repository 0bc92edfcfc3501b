/*
 * Requests Certificate/index tickets for a user and phone, filtered by conversion type and use
 * status, and returns the server Message or a MyTicketBean built by Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyTicketBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketParser extends BaseParser {
    private String pack = "Certificate";
    private String className = "index";
    private String user;
    private String phone;
    private String conversionType;
    private String useStatus;
    private RegisterMessageBean messageBean;

    /**
     * Both filter values are plain strings sent exactly as passed, escaped but not validated.
     */
    public TicketParser(String user, String phone, String conversionType, String useStatus){
        this.user = user;
        this.phone = phone;
        this.conversionType = conversionType;
        this.useStatus = useStatus;
    }

    @Override
    public String getSendJson(){
        // The filter keys are Conversion_Type and Use_Status with underscores, unlike the Phone
        // and User keys.
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"Phone\":" + quote(phone) + ",\"User\":" + quote(user) +
                ",\"Conversion_Type\":" + quote(conversionType) +
                ",\"Use_Status\":" + quote(useStatus) + "}";

    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {

        // Substring match on Message picks the error path before any JSON is parsed.
        if(jsonData.contains("Message")){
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
            // Keys Gson cannot match leave MyTicketBean fields at defaults; malformed text throws
            // and only becomes null through parser.
            MyTicketBean myTicketBean = new Gson().fromJson(jsonData,MyTicketBean.class);
            return myTicketBean;
        }
        // Null follows only a failed read of Message.
        return null;
    }
}
