/*
 * Receives the parsed reply on the UI thread after LoginTask finishes; only non-null entities
 * arrive.
 */
package com.talnovo.yueyuefree.payment;

import com.talnovo.yueyuefree.bean.BaseEntity;

public interface LoginCallback {
    public void onEntityReceived(BaseEntity entity);
}
