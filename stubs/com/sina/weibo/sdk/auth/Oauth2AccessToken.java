// Stand-in for the Weibo SDK's OAuth2 token.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * A null bundle gives an empty, invalid token here, whereas the Weibo SDK returns null.
 */
public class Oauth2AccessToken {
    private Bundle values = new Bundle();
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        if (values != null) t.values = values;
        t.expiresTime = System.currentTimeMillis() + Long.parseLong(t.values.getString("expires_in", "0")) * 1000;
        return t;
    }

    public boolean isSessionValid() {
        return getToken() != null && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return values.getString("uid");
    }

    public String getToken() {
        return values.getString("access_token");
    }

    public String getRefreshToken() {
        return values.getString("refresh_token");
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
