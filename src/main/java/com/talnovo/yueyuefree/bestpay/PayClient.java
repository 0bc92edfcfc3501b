/*
 * Sends one form-encoded POST to the 翼支付 gateway and returns the whole response body as a UTF-8
 * string. The address comes from a string resource read through the Context that ToastUtil holds,
 * so that Context must be available before post is called. Any failure ends in the catch and
 * yields null, whether a bad URL, a timeout or an HTTP error status that makes getInputStream
 * throw.
 */
package com.talnovo.yueyuefree.bestpay;

import android.content.Context;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the 翼支付 gateway, whose address (host:port/path, no scheme) is the string resource
 * bestpay_url. Runs on the caller's thread, so callers use a background thread.
 */
public final class PayClient {

    private PayClient() {
    }

    /**
     * POSTs the order string to the gateway and returns its reply, which starts with "00&" when
     * the order is accepted; null when the gateway cannot be reached.
     */
    public static String post(String content) {
        HttpURLConnection connection = null;
        try {
            Context context = ToastUtil.getContext();
            URL url = new URL("https://" + context.getString(R.string.bestpay_url));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            // Both limits are 60000 ms, so a gateway that does not answer can block the calling
            // thread for a minute to connect and a minute for each stalled read.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);

            OutputStream out = connection.getOutputStream();
            out.write(content.getBytes("UTF-8"));
            out.flush();
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            // read returns -1 only at end of stream. A read of zero bytes writes nothing and the
            // loop continues.
            while ((len = in.read(buffer)) >= 0) {
                body.write(buffer, 0, len);
            }
            in.close();
            return new String(body.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // disconnect runs on both the success path and the null path, after the return value
            // has already been computed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
