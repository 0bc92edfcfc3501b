/*
 * Asks the server for a payment URL to top up a user's yuanbao balance, and reads the reply. The
 * constructor collects phone, user id and the amount. getSendJson sends them with the User pack
 * and YbRecharge class. jsonParser returns either a message bean or a bean holding the Url string,
 * and null when reading fails.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取元宝充值支付URL的接口
 *
 */
public class RechargeUrlParser extends BaseParser {

    private String packName = "User";
    private String className = "YbRecharge";
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 充值的元宝数
     */
    private String yuanBao;
    /**
     * 用户id
     */
    private String user;

    private RegisterMessageBean messageBean;
    private PayUrlBean payUrl;

    /**
     * The argument order is phone, user, yuanBao; both ids and the amount are Strings, so swapped
     * arguments compile unnoticed.
     */
    public RechargeUrlParser(String phone, String user, String yuanBao) {
        this.user = user;
        this.yuanBao = yuanBao;
        this.phone = phone;
    }

    @Override
    public String getSendJson() {
        StringBuilder json = new StringBuilder();

        // Every value, the amount included, is sent as a quoted string without escaping. Example:
        // phone "139", user "8" and yuanBao "100" give "Phone":"139","User":"8","YuanBao":"100".
        json.append("{")
                .append("\"Pack\":\"").append(packName).append("\"")
                .append(",")
                .append("\"Class\":\"").append(className).append("\"")
                .append(",")
                .append("\"Phone\":\"").append(phone).append("\"")
                .append(",")
                .append("\"User\":\"").append(user).append("\"")
                .append(",")
                .append("\"YuanBao\":\"").append(yuanBao).append("\"")
                .append("}");
        json.insert(0, "");
        return json.toString();
    }

    @Override
    public BaseEntity jsonParser(String jsonData) {
        // The branch depends only on whether the raw reply text contains Message.
        if (jsonData.contains("Message")) {
            try {
                messageBean = new RegisterMessageBean();
                JSONObject json = new JSONObject(jsonData);
                String mess = json.getString("Message");
                messageBean.setMessage(mess);
                // A successful read returns at once, so the final null is reached only after a
                // caught JSONException.
                return messageBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                payUrl = new PayUrlBean();
                JSONObject json = new JSONObject(jsonData);
                // A reply without a string Url key throws here; payUrl has already been replaced
                // by an empty bean, but null is returned.
                String url = json.getString("Url");
                payUrl.setUrl(url);
                return payUrl;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
