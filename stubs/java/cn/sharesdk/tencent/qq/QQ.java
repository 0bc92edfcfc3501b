/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (ShareSDK is not served by any
 * package registry): its NAME and its ShareParams.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
