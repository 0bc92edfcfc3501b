package com.talnovo.yueyuefree.payment;

import android.app.Activity;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.BaseParser;
import com.talnovo.yueyuefree.view.DialogHelper;

public class LoginHelper {
    public static void login(LoginCallback callback, BaseParser parser, Activity context) {
        login(context.getString(R.string.main_url), callback, parser, context);
    }

    public static void login(LoginCallback callback, BaseParser parser, DialogHelper loadingDialog, Activity context) {
        login(context.getString(R.string.main_url), callback, parser, loadingDialog, context);
    }

    public static void login(String serviceUrl, LoginCallback callback, BaseParser parser, Activity context) {
        LoginTask loginTask = new LoginTask(callback, parser, context);
        loginTask.execute(serviceUrl);
    }

    /**
     * A non-null loadingDialog is shown before the request starts. The callback dismisses it; the
     * task does when no reply came.
     */
    public static void login(String serviceUrl, LoginCallback callback, BaseParser parser, DialogHelper loadingDialog, Activity context) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        LoginTask loginTask = new LoginTask(callback, parser, context);
        // Assigned before execute() so the field is already in place when onPostExecute() runs.
        loginTask.loadingDialog = loadingDialog;
        loginTask.execute(serviceUrl);
    }
}
