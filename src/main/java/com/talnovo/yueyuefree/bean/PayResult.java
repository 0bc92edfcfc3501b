/*
 * Parses the raw pay result once, in the constructor, into two fields. Both stay null when the
 * input is null or empty, and each stays null when its key is missing.
 */
package com.talnovo.yueyuefree.bean;

import android.text.TextUtils;

/**
 * Alipay's pay result string, resultStatus={9000};result={...};memo={...}, split into its parts.
 * resultStatus "9000" means paid, "8000" still being confirmed, anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that ends the part (the one before the next ";", or
     * the last "}"), or null when the key is absent.
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start;
        // A key counts only at the very start or right after ";", so "result" cannot match inside
        // a longer key that ends in "result".
        if (content.startsWith(prefix)) {
            start = prefix.length();
        } else {
            int index = content.indexOf(";" + prefix);
            if (index < 0) {
                return null;
            }
            start = index + 1 + prefix.length();
        }
        // For "resultStatus={9000};result={ok};memo={}", resultStatus starts at 14 and its "};" is
        // at 18, giving "9000". ";result={" is found at 19, so the start is 28 and the end 30,
        // giving "ok". A value that itself holds "};" is cut at that point.
        int end = content.indexOf("};", start);
        if (end < 0) {
            // The last part has no ";" after it, so its closing brace is the last "}" in the
            // string.
            end = content.lastIndexOf("}");
        }
        // This happens when no brace follows the value. In "resultStatus={9000};result={ok" the
        // last "}" is at 18, before the start of 28, so the result is null.
        if (end < start) {
            return null;
        }
        return content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
