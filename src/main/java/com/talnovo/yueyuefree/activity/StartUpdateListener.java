/*
 * Handles the two buttons of StartActivity's update dialog. Both close the dialog and continue
 * through navigateNext, but confirm first starts Downloadservice with the download URL from
 * updateBean.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.service.Downloadservice;
import com.talnovo.yueyuefree.view.UpdateDialog;
import com.talnovo.yueyuefree.view.UpdateDialogListener;

/**
 * start activity's dialog listener
 *
 */
class StartUpdateListener implements UpdateDialogListener {
    final StartActivity activity;
    final UpdateDialog dialog;

    StartUpdateListener(StartActivity activity, UpdateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        Intent serviceIntent = new Intent(activity, Downloadservice.class);
        // updateBean is set by UpdateVersionCallback, and VersionCheckHandler only shows this
        // dialog when it is non-null.
        serviceIntent.putExtra("url", activity.updateBean.getDownLoadUrl());
        activity.startService(serviceIntent);
        activity.navigateNext();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        activity.navigateNext();
    }

}
