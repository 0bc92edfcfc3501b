/*
 * Stores the version-check reply on StartActivity as updateBean, which VersionCheckHandler later
 * compares with the installed versionCode; a null reply leaves the field unchanged.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.UpdateVersionBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

/**
 * update version callback
 *
 */
class UpdateVersionCallback implements LoginCallback {
    final StartActivity activity;

    UpdateVersionCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            activity.updateBean = (UpdateVersionBean) entity;
        }
    }
}
