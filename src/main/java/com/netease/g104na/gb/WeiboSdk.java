/*
 * Bridges Weibo single sign-on login to the native engine layer and reports each outcome back as a
 * status code and a string. Constructing the object stores the context and publishes it as the
 * shared instance. loginWeiboAuthorize creates the SSO handler and starts authorization. The
 * hosting activity must forward its activity results to on_activityResult so the handler can
 * finish the flow. The listener then shows a toast and calls into native code.
 */
package com.netease.g104na.gb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.netease.neox.NativeInterface;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboSdk {
    public WeiboSdk(Context c) {
        m_context = c;
        // Each new construction replaces the shared instance, and getInstance returns null until
        // one exists.
        s_instance = this;
    }

    public static synchronized WeiboSdk getInstance() {
        return s_instance;
    }

    public void on_create(final Activity activity) {
    }

    public void on_activityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any login call are ignored, because the handler is only
        // created in loginWeiboAuthorize.
        if (mwbSsoHandler != null) {
            mwbSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void on_newIntent(Intent intent) {
    }

    /**
     * Always returns true, since the outcome arrives later through the listener; a context that is
     * not an Activity makes the cast throw ClassCastException.
     */
    public boolean loginWeiboAuthorize(String app_key) {
        //AuthInfo的构造函数。除上下文外三个参数分别为：微博申请的AppKey，重定向页面，申请的权限
        AuthInfo authInfo = new AuthInfo(m_context, app_key, "www.sina.com", "all");
        //构造SsoHandler对象，m_context须为Activity
        mwbSsoHandler = new SsoHandler((Activity) m_context, authInfo);
        //进行sso授权~
        mwbSsoHandler.authorize(new SelfAuthListener());
        return true;
    }

    private Context m_context;//上下文
    private SsoHandler mwbSsoHandler = null;
    private static WeiboSdk s_instance;

    //授权结果回调，将结果转交给原生层
    class SelfAuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            //从Bundle中解析Token
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                //Toast.makeText()，获得Toast对象，.show()显示
                Toast.makeText(m_context, "Authorize Succeed", Toast.LENGTH_SHORT).show();
                //格式：uid token refreshToken expiresTime，以空格分隔
                String result = accessToken.getUid() + ' ' + accessToken.getToken() + ' ' + accessToken.getRefreshToken() + ' ' + accessToken.getExpiresTime();
                // A first argument of 0 marks success; every failure path passes -1 with a short
                // status word instead.
                NativeInterface.NativeOnWeiboRequestResult(0, 0, result);
            } else {
                Toast.makeText(m_context, "Authorize Failed", Toast.LENGTH_LONG).show();
                NativeInterface.NativeOnWeiboRequestResult(-1, 0, "failed");
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(m_context, "Authorize Canceled", Toast.LENGTH_LONG).show();
            NativeInterface.NativeOnWeiboRequestResult(-1, 0, "canceled");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(m_context, "Authorize Error!", Toast.LENGTH_LONG).show();
            NativeInterface.NativeOnWeiboRequestResult(-1, 0, "error");
        }
    }
}
