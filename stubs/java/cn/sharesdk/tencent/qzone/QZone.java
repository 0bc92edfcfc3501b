/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (ShareSDK is not served by any
 * package registry): its NAME and its ShareParams.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
