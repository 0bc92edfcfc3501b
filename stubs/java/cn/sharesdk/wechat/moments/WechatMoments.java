/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (ShareSDK is not
 * served by any package registry): its NAME and its ShareParams.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
