/*
 * Turns the server's share reply into a share panel. A non-empty server message becomes a toast. A
 * non-empty link from a result bean is shared through ShareSDK's one-key share panel with a fixed
 * title, text and image.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ShareResultCallback implements LoginCallback
{
  final EntertainFragment fragment;

  ShareResultCallback(EntertainFragment fragment) {this.fragment = fragment;}

  @Override
  public void onEntityReceived(BaseEntity entity)
  {
    if (entity != null)
    {
      if (entity instanceof RegisterMessageBean)
      {
        String message = ((RegisterMessageBean) entity).getMessage();
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.showToast(this.fragment.getActivity(), message);
        }
      } else
      {
        String link = ((ResultBean) entity).getResult();
        if (!TextUtils.isEmpty(link))
        {
          // The SDK is initialised with the activity before the panel is built; an empty link
          // shows nothing at all.
          ShareSDK.initSDK(this.fragment.getActivity());
          OnekeyShare onekeyShare = new OnekeyShare();
          onekeyShare.disableSSOWhenAuthorize();
          onekeyShare.setTitle("押宝啦");
          onekeyShare.setText("大家快来押宝");
          onekeyShare.setImageUrl("http://www.shop-host.example/Public/Mobile/Img/red_yuanbao.png");
          // The same link serves as both the share URL and the title URL.
          onekeyShare.setUrl(link);
          onekeyShare.setTitleUrl(link);
          onekeyShare.show(this.fragment.getActivity());
        }
      }
    }
  }
}
