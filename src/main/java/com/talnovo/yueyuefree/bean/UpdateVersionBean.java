/*
 * Holds update details: an int versionCode plus versionName, description and downLoadUrl strings,
 * each behind a plain getter and setter, with the strings null until set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

/**
 * 更新版本bean
 */

public class UpdateVersionBean extends BaseEntity implements Serializable {

    /**
     * As a primitive int, versionCode is 0, not null, when never set, so a caller cannot tell an
     * unset value from a real 0.
     */
    private int versionCode;
    private String versionName;
    private String description;
    private String downLoadUrl;

    public String getDescription() {
        return description;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
