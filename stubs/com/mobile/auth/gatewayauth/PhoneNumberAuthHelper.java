// Stand-in for the Aliyun one-key login SDK's PhoneNumberAuthHelper: one-key login is unavailable, so token requests fail and the app takes its SMS path.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static class Reporter {
        public void setLoggerEnable(boolean enable) { }
    }

    private static PhoneNumberAuthHelper instance;
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() { return reporter; }

    public void setAuthSDKInfo(String secret) { }

    public String getCurrentCarrierName() { return null; }

    public void setAuthUIConfig(AuthUIConfig config) { }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { }

    public void setUIClickListener(AuthUIControlClickListener listener) { }

    /**
     * Reports nothing, while the SDK answers through the TokenResultListener.
     */
    public void checkEnvAvailable(int type) { }

    /**
     * Always fails, posting onTokenFailed to the main thread, instead of showing a login page.
     */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed("{\"code\":\"-1\",\"msg\":\"one-key login unavailable\"}"));
    }

    public void hideLoginLoading() { }

    public void quitLoginPage() { }
}
