/*
 * Sends a parser's JSON as a UTF-8 POST body over HTTPS on a background thread and turns the reply
 * into an entity. doInBackground() sets the URL, posts through postRequest() up to three times and
 * parses the last reply. postRequest() calls checkNetwork() first, so a cmwap mobile connection
 * gets an extra header. onPostExecute() then runs on the UI thread: it either passes the entity to
 * the callback, or closes the loading dialog and shows a network toast.
 */
package com.talnovo.yueyuefree.payment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.parser.BaseParser;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LoginTask extends AsyncTask<String, Integer, BaseEntity> {
    private LoginCallback callback = null;
    private BaseParser parser = null;
    private Activity activity = null;
    private String url = "";
    private String networkType = "";
    /**
     * Marks both an unavailable network in networkType and a failed request in postRequest()'s
     * result; any reply containing this text counts as a failure and is retried.
     */
    private final String errorState = "error";
    private final String normalState = "normal";
    private final String cmwapState = "cmwap";
    /** The loading dialog LoginHelper showed for this request, if any; closed here when no reply came. */
    DialogHelper loadingDialog;

    public LoginTask(LoginCallback callback, BaseParser parser, Activity activity) {
        this.callback = callback;
        this.parser = parser;
        this.activity = activity;
    }

    /**
     * Leaves networkType as error, cmwap or normal. For example, type name "MOBILE" with extra
     * info "cmwap" gives cmwap, while a Wi-Fi connection gives normal. Only cmwap changes how the
     * request is built, so an error state does not stop the request.
     */
    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isAvailable()) { //当前网络不可用
            networkType = errorState;
            return;
        }

        if (networkInfo != null && networkInfo.isAvailable()) {
            String typeName = networkInfo.getTypeName();
            String extraInfo = networkInfo.getExtraInfo();

            if (typeName.toLowerCase().indexOf("mobile") != -1 && extraInfo != null && extraInfo.indexOf("cmwap") != -1) {
                networkType = cmwapState;
            } else {
                networkType = normalState;
            }
        }
    }

    private void setUrl(String arg) {
        // A null or empty argument leaves url as "", so new URL("") throws MalformedURLException
        // and the request yields the error marker.
        if (arg == null || "".equals(arg)) {
            return;
        }

        url = "https://" + arg;
    }

    private String postRequest(String content) {
        String result = "";
        URL httpUrl = null;
        HttpsURLConnection connection = null;
        BufferedWriter writer = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        try {
            checkNetwork();
            httpUrl = new URL(url);

            connection = (HttpsURLConnection) httpUrl.openConnection();

            if (networkType.equals(cmwapState)) {
                connection.setRequestProperty("X-Online-Host", url);
            }

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("content-type", "text/html");
            // Each attempt may wait up to 60 s to connect and 60 s to read, so three failed
            // attempts can keep the task busy for about six minutes.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.connect();

            writer = new BufferedWriter(new OutputStreamWriter(
                    connection.getOutputStream(), "UTF-8"));
            writer.write(content);
            writer.flush();
            // The body is flushed and closed before getInputStream(), which is where the server's
            // response is read.
            writer.close();

            inputStream = connection.getInputStream();
            outputStream = new ByteArrayOutputStream();
            byte[] tempByte = new byte[512];
            int len;
            // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 512-byte reads still decodes correctly.
            while ((len = inputStream.read(tempByte)) >= 0) {
                outputStream.write(tempByte, 0, len);
            }
            byte[] body = outputStream.toByteArray();

            outputStream.close();
            result = new String(body, "UTF-8");

            inputStream.close();
        } catch (MalformedURLException e) {
            // This runs on the worker thread, so the toast is posted to the UI thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, "", Toast.LENGTH_SHORT).show());

            e.printStackTrace();
            result = errorState;
        } catch (ProtocolException e) {
            e.printStackTrace();
            result = errorState;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = errorState;
        } catch (IOException e) {
            e.printStackTrace();
            result = errorState;
        } finally {
            // Closes whatever the try block left open after an exception; closing an already
            // closed stream has no effect under the Closeable contract.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    @Override
    protected BaseEntity doInBackground(String... params) {
        String result;
        setUrl(params[0]);
        // The body is built once and resent unchanged on each retry.
        String content = parser.getSendJson();
        result = postRequest(content);

        // Retries when the reply is null, empty or contains "error". For example, "error", then
        // "", then a JSON body means three posts, and the JSON is parsed; the third reply is
        // parsed whatever it holds.
        if (result == null || "".equals(result) || result.indexOf(errorState) != -1) {
            result = postRequest(content);

            if (result == null || "".equals(result) || result.indexOf(errorState) != -1) {
                result = postRequest(content);
            }
        }

        BaseEntity entity = parser.parser(result);

        return entity;
    }

    @Override
    protected void onPostExecute(BaseEntity entity) {
        super.onPostExecute(entity);
        // A null entity means the parser gave nothing back, so the callback is skipped and this
        // branch has to close the dialog itself.
        if (entity != null) {
            callback.onEntityReceived(entity);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(activity, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
        }
    }
}
