/*
 * Handles the login reply. Any non-null reply closes the loading dialog. An error message is
 * toasted and the user stays on the login screen. A user-info reply stores the login flag and user
 * details in the activity's preferences and closes the login screen.
 */
package com.talnovo.yueyuefree.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.UserPersonalInfoBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class LoginResultListener implements LoginCallback{
    final LoginActivity activity;
    /**
     * Holds the last error message received, and is kept between replies.
     */
    private String message;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity baseEntity) {
        if (baseEntity != null){
            activity.loadingDialog.dismiss();
            // The editor is opened for every reply but committed only on success, so a failed
            // login writes nothing.
            SharedPreferences.Editor editor = activity.preferences.edit();

            if (baseEntity instanceof RegisterMessageBean){

                RegisterMessageBean loginMessage = (RegisterMessageBean)baseEntity;
                message = loginMessage.getMessage();
                if (!TextUtils.isEmpty(message)){
                    Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
                }
            }else{
                UserPersonalInfoBean bean = (UserPersonalInfoBean)baseEntity;

                String mobile = bean.getUser().getMobile();
                String userName = bean.getUser().getUserName();
                String userId = bean.getUser().getUid();
                String name = bean.getUser().getRealName();
                String avator = bean.getUser().getPhoto();
                editor.putBoolean("isLogin",true);
                editor.putString("userMobile",mobile);
                editor.putString("userId",userId);
                editor.putString("userName",userName);
                editor.putString("realName",name);
                // An empty photo leaves any previously stored "avator" value in place.
                if (!TextUtils.isEmpty(avator))
                    editor.putString("avator",avator);
                //提交数据
                editor.commit();

                // commit has already written the values synchronously, so screens shown after this
                // finish read the new login state.
                activity.finish();
            }
        }
    }
}
