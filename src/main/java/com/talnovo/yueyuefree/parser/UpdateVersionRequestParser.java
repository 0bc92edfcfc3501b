/*
 * Builds the fixed version update request and maps the whole reply onto UpdateVersionBean with
 * Gson. There is no Message branch, and Gson's unchecked parse exceptions reach the caller.
 */
package com.talnovo.yueyuefree.parser;

import com.google.gson.Gson;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.UpdateVersionBean;

/**
 * 版本更新解析器类
 * 类功能说明：[1]	发送{“Pack”:” Plans “,”Class”:”Update”}
 */
public class UpdateVersionRequestParser extends BaseParser
{
    private String packName = "Plans";
    private String className = "Update";
    @Override
    public String getSendJson()
    {
        String json = "{\"Pack\":\""+packName+"\",\"Class\":\""+className+"\"}";
        return json+"";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        UpdateVersionBean versionBean = new Gson().fromJson(jsonData, UpdateVersionBean.class);
        return versionBean;
    }
}
