/*
 * Builds the picture upload request from user, phone and image, and classifies the reply. Text
 * containing "Message" becomes a RegisterMessageBean. Any other text becomes a ResultBean holding
 * the Result string. Either branch returns null when its key is missing or the text is not a JSON
 * object, and each call replaces the stored bean field for its branch.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传响应解析器
 * 类功能说明：发送：{“Pack”:”User”,”Class”:”PictureUpload”,”User”:””,”Phone”:””,”Image”:””}<br>
 * 接收成功：{“Result” :” …… ”},<br>
 * 接收失败：{“Message” : “……”}
 */
public class PictureUploadRequestParser extends BaseParser
{
    private String packName = "User";
    private String className = "PictureUpload";
    private String userName;
    private String phone;
    private String image;
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public PictureUploadRequestParser(String userName,String phone,String image)
    {
        this.userName = userName;
        this.phone = phone;
        this.image = image;
    }
    @Override
    public String getSendJson()
    {
        // The image string is embedded as a JSON string value after JSONObject.quote escapes it.
        // Any text encoding of the picture must therefore be done by the caller before
        // construction.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Image\":" + JSONObject.quote(image) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // Matching is by substring, so the word appearing anywhere, even inside the Result value,
        // routes to this branch.
        if (jsonData.contains("Message"))
        {
            try
            {
                messageBean = new RegisterMessageBean();
                JSONObject jsonObject = new JSONObject(jsonData);
                String message = jsonObject.getString("Message");
                messageBean.setMessage(message);
                return messageBean;

            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }else
        {
            try
            {
                // Reached for every reply without the word. A reply such as {"Status":"ok"} has no
                // Result key, so getString throws and null is returned.
                resultBean = new ResultBean();
                JSONObject object = new JSONObject(jsonData);
                String result = object.getString("Result");
                resultBean.setResult(result);
                return resultBean;
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
