/*
 * Requests Plans/Package for one Type and maps every reply, with no Message check, onto
 * MobileUserBean using Gson.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MobileUserBean;

import org.json.JSONObject;

public class PackageParser extends BaseParser{
    private String pack = "Plans";
    private String className = "Package";
    private String type;

    public PackageParser(String type)
    {
        this.type =type;
    }
    @Override
    public String getSendJson()
    {
        // type is escaped with quote, so null is sent as the string "null".
        return "{\"Pack\":" + quote(pack) + ",\"Class\":" + quote(className) +
                ",\"Type\":" + quote(type) + "}";
    }

    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        MobileUserBean mobileUserBean = new MobileUserBean();
        // Gson returns a new bean, or null for an empty reply; fields of an error reply that do
        // not match MobileUserBean stay at defaults.
        mobileUserBean = new Gson().fromJson(jsonData , MobileUserBean.class);
        return mobileUserBean;
    }
}
