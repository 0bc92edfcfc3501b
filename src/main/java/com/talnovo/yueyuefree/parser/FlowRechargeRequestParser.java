/*
 * Sends a flow recharge request built from user, phone, mobile and product sign, then classifies
 * the reply. Text containing "Message" becomes a RegisterMessageBean. Everything else becomes a
 * ResultBean holding the Result string. Both branches parse with org.json and return null when the
 * expected key is absent or the text is not a JSON object, so callers must handle null as well as
 * the two bean types.
 */
package com.talnovo.yueyuefree.parser;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新流量充值
 * 类功能说明：发送：{“Pack” :” Plans ”, “Class”:” flowrecharge ”,”User”:””,”Phone”:””,”Mobile”:””, “ProductSign”: xxx}<br>
 * 1.               接收成功：{“Result” :” …… ”},<br>
 * 2.               接收失败：{“Message” : “……”}
 */
public class FlowRechargeRequestParser extends BaseParser
{
    private String packName = "Plans";
    private String className = "flowrecharge";
    private String userName;
    private String phone;
    private String mobile;
    private String productSign;
    private RegisterMessageBean messageBean;
    private ResultBean resultBean;
    public FlowRechargeRequestParser(String userName,String phone,String mobile,String productSign)
    {
        this.userName = userName;
        this.phone = phone;
        this.mobile = mobile;
        this.productSign = productSign;
    }

    @Override
    public String getSendJson()
    {
        // productSign is quoted like the other caller values, so it is always sent as a JSON
        // string even if it holds digits.
        String json = "{\"Pack\":\"" + packName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"User\":" + JSONObject.quote(userName) + "," +
                "\"Phone\":" + JSONObject.quote(phone) + "," +
                "\"Mobile\":" + JSONObject.quote(mobile) + "," +
                "\"ProductSign\":" + JSONObject.quote(productSign) + "}";
        return json + "";
    }

    @Override
    public BaseEntity jsonParser(String jsonData)
    {
        // A substring match decides the branch, so a success reply whose Result text contains
        // "Message" goes to the failure branch. There getString("Message") throws, and the method
        // returns null.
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
                // The bean is stored in the field before parsing. If parsing throws, it stays
                // there unfilled and is not returned.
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
