// Stand-in for the engine's native layer: keeps the last call.
package com.netease.neox;

public class NativeInterface {
    public static String lastCall;

    public static void NativeOnWeiboRequestResult(int status, int code, String result) {
        lastCall = status + " " + code + " " + result;
    }
}
