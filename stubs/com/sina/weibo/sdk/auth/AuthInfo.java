// Stand-in for the Weibo SDK's sign-in request.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.Intent;

/**
 * Packs the sign-in arguments into an intent.
 */
public class AuthInfo {
    public final Intent request;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        request = new Intent("weibo.SIGN_IN").putExtra("appKey", appKey).putExtra("redirectUrl", redirectUrl)
                .putExtra("scope", scope);
    }
}
