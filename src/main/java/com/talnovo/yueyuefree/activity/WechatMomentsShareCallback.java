/*
 * Turns the server's share-link reply into a WeChat Moments share through ShareSDK for
 * ShareToFriendActivity. A RegisterMessageBean is shown as a toast. Any other entity is read as a
 * ResultBean, and its result string becomes the post's link. The activity is registered as the
 * platform action listener, so it receives the outcome of the share.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class WechatMomentsShareCallback implements LoginCallback {
    final ShareToFriendActivity activity;

    WechatMomentsShareCallback(ShareToFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                RegisterMessageBean bean = (RegisterMessageBean) entity;
                ToastUtil.showToast(activity, bean.getMessage());
            } else {
                ResultBean resultBean = (ResultBean) entity;
                String linkUrl = resultBean.getResult();
                // An empty link means nothing is shared and no message is shown.
                if (!TextUtils.isEmpty(linkUrl)) {
                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setShareType(4);
                    sp.setTitle("手机新注册登录即送5元宝");
                    sp.setText("还在等什么，话费流量等你拿！！！");
                    sp.setImageUrl("http://www.app.example/Public/Images/mfbzhuce_06.jpg");
                    // Unlike the QQ and QZone callbacks, the link is passed through setUrl rather
                    // than setTitleUrl.
                    sp.setUrl(linkUrl);
                    // The platform is fetched by WechatMoments.NAME on every reply, with the
                    // listener attached before share is called.
                    Platform wxTimeline = ShareSDK.getPlatform(WechatMoments.NAME);
                    wxTimeline.setPlatformActionListener(activity);
                    wxTimeline.share(sp);
                }
            }
        }
    }
}
