/*
 * Handles the reply to a share request in the treasure hunt game. An error message is toasted. A
 * non-empty result string is used as the link of a one-key share whose title reports
 * activity.winGold.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class TreasureHuntShareHandler implements LoginCallback{
    final TreasureHuntActivity activity;

    TreasureHuntShareHandler(TreasureHuntActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            if (baseEntity instanceof RegisterMessageBean){
                String message = ((RegisterMessageBean)baseEntity).getMessage();
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.showToast(activity,message);
                }
            }else{
                ResultBean resultBean = (ResultBean)baseEntity;
                String share = resultBean.getResult();

                // An empty result shares nothing and shows no message.
                if (!TextUtils.isEmpty(share)){
                    // ShareSDK is initialised on every share, before the OnekeyShare is built.
                    ShareSDK.initSDK(activity);
                    OnekeyShare shareEngine = new OnekeyShare();
                    shareEngine.disableSSOWhenAuthorize();

                    // The title embeds activity.winGold as the number of yuanbao won.
                    shareEngine.setTitle("我在押宝游戏里中了" + activity.winGold + "元宝，你也快来试试吧");
                    shareEngine.setText("押宝游戏");
                    shareEngine.setImageUrl("http://www.shop.example/Public/Mobile/Img/win.jpg");
                    // The same returned link is set as both the share URL and the title URL.
                    shareEngine.setUrl(share);
                    shareEngine.setTitleUrl(share);

                    shareEngine.show(activity);
                }
            }
        }
    }
}
