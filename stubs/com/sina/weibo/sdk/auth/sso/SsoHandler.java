// Stand-in for the Weibo SDK's single sign-on.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Launches the packed request for a result, and only results carrying its own request code reach
 * the listener.
 */
public class SsoHandler {
    private static final int REQUEST_CODE = 0x5742;
    private final Activity activity;
    private final AuthInfo info;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        activity.startActivityForResult(info.request, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        if (resultCode == Activity.RESULT_CANCELED) listener.onCancel();
        else if (data == null || data.hasExtra("error")) listener.onWeiboException(new WeiboException());
        else listener.onComplete(data.getExtras());
    }
}
