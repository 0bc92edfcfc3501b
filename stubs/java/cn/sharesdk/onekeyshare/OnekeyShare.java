/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare, the share panel ShareSDK ships as a
 * source module (ShareSDK is not served by any package registry). show() lists the platforms;
 * the one picked shares the content through ShareSDK's Platform, and the outcome is toasted.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {
    /** WeChat's share type for a web page. */
    private static final int SHARE_WEBPAGE = 4;
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
    private static final String[] LABELS = {"微信", "微信朋友圈", "QQ", "QQ空间"};

    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private String titleUrl;

    /**
     * Asks the platforms to authorise through their web page rather than their installed app. The
     * stand-in never authorises, so there is nothing to switch.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void show(final Context context) {
        // Unlike OnekeyShare's own panel of platform icons, this stub offers a plain list of four
        // fixed platforms.
        new AlertDialog.Builder(context)
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(context, ShareSDK.getPlatform(PLATFORMS[which]));
                    }
                })
                .show();
    }

    private void share(final Context context, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setTitleUrl(titleUrl);
        params.setUrl(url);
        params.setShareType(SHARE_WEBPAGE);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform p, int action) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        platform.share(params);
    }
}
