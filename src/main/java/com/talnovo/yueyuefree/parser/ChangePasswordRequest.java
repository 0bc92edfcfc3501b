/*
 * Builds the User/Update request body carrying phone, user and the old and new passwords. The
 * reply is parsed into a RegisterMessageBean when it mentions Message, or else into a
 * ChangePasswordBean holding an integer Result. Failures in either branch are printed and end in a
 * null return.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ChangePasswordBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends BaseParser {
    private RegisterMessageBean messageBean;
    private ChangePasswordBean changePasswordBean;
    private String packName = "User";
    private String className = "Update";
    private String phone;
    private String user;
    private String oldPass;
    private String newPass;

    public ChangePasswordRequest(String phone, String user, String oldPass, String newPass) {
        this.phone = phone;
        this.user = user;
        this.oldPass = oldPass;
        this.newPass = newPass;
    }

    @Override
    public String getSendJson() {
        // Both passwords are placed in the body as given and only escaped by quote; this method
        // does no hashing or checking of its own.
        String sendJson = "{\"Pack\":" + JSONObject.quote(packName)
                + ",\"Class\":" + JSONObject.quote(className)
                + ",\"Phone\":" + JSONObject.quote(phone)
                + ",\"User\":" + JSONObject.quote(user)
                + ",\"OldPass\":" + JSONObject.quote(oldPass)
                + ",\"NewPass\":" + JSONObject.quote(newPass) + "}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // json must be non-null; detection is a raw substring match.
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
                changePasswordBean = new ChangePasswordBean();
                JSONObject mJSONObject = new JSONObject(json);
                // Unlike the other Result readers in this package, this one uses getInt. It throws
                // JSONException if the value cannot be taken as an integer, and the branch then
                // returns null.
                int result = mJSONObject.getInt("Result");
                changePasswordBean.setResult(result);
                return changePasswordBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only reached after a caught exception.
        return null;
    }
}
