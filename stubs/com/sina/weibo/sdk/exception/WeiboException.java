// Stand-in for the Weibo SDK's sign-in error.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
