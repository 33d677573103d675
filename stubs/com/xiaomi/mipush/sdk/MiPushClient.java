// Stand-in for Xiaomi push's MiPushClient: MIUI push exists on Xiaomi devices only; the switch call reports success once registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;

public class MiPushClient {
    public interface UPSTurnCallBack {
        void onResult(CodeResult result);
    }

    public static class CodeResult {
        private final long resultCode;

        CodeResult(long resultCode) { this.resultCode = resultCode; }

        public long getResultCode() { return resultCode; }
    }

    private static boolean registered;

    public static boolean shouldUseMIUIPush(Context context) {
        return Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("redmi");
    }

    /**
     * Only sets a flag from the brand check; Xiaomi's SDK registers with its server and reports
     * through the receiver's onReceiveRegisterResult.
     */
    public static void registerPush(Context context, String appId, String appKey) { registered = shouldUseMIUIPush(context); }

    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        if (callback != null) callback.onResult(new CodeResult(registered ? 0 : 1));
    }
}
