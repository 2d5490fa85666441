/*
 * Drives a Weibo sign-in through WeiboSdk under Robolectric. Each case starts a login and takes
 * the activity request it launched. It feeds a chosen result code and intent back through
 * on_activityResult, then regex-matches the last native-layer call joined with the latest toast.
 */
package com.netease.g104na.gb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.neox.NativeInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WeiboSdk sdk = new WeiboSdk(activity);

    private void signIn(int resultCode, Intent data, String expected) {
        assertTrue(WeiboSdk.getInstance().loginWeiboAuthorize("app1")); // as the engine does
        var request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("app1", request.intent.getStringExtra("appKey"));
        sdk.on_activityResult(request.requestCode, resultCode, data);
        // Gives for example "0 0 42 tok ref 1234, Authorize Succeed"; the number before the comma
        // is matched with \d+ since it is not fixed.
        String got = NativeInterface.lastCall + ", " + ShadowToast.getTextOfLatestToast();
        assertTrue(got, got.matches(expected));
    }

    @Test
    public void signInHandsTokenToNativeLayer() {
        signIn(Activity.RESULT_OK, new Intent().putExtra("uid", "42").putExtra("access_token", "tok")
                .putExtra("refresh_token", "ref").putExtra("expires_in", "60"), "0 0 42 tok ref \\d+, Authorize Succeed");
    }

    @Test
    public void otherOutcomesReportFailure() {
        sdk.on_activityResult(1, Activity.RESULT_CANCELED, null); // no login yet: dropped
        // Without access_token, the parsed token's getToken is null.
        signIn(Activity.RESULT_OK, new Intent().putExtra("expires_in", "60"), "-1 0 failed, Authorize Failed");
        signIn(Activity.RESULT_CANCELED, null, "-1 0 canceled, Authorize Canceled");
        // The error extra makes the stub SsoHandler call onWeiboException even under RESULT_OK.
        signIn(Activity.RESULT_OK, new Intent().putExtra("error", "denied"), "-1 0 error, Authorize Error!");
    }
}
