// Stand-in for OPPO (HeyTap) push's HeytapPushManager: supported on OPPO-family devices only; registration returns a per-install token.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import com.heytap.msp.push.callback.ICallBackResultService;
import java.util.UUID;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) { }

    public static boolean isSupportPush(Context context) {
        String brand = Build.BRAND.toLowerCase();
        return brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Makes the token on the device and calls back at once, while HeyTap push gets its
        // register ID from its servers later.
        String token = UUID.nameUUIDFromBytes(("oppo" + androidId + context.getPackageName()).getBytes()).toString();
        if (callback != null) callback.onRegister(0, token, context.getPackageName(), null);
    }

    public static void requestNotificationPermission() { }

    public static void openNotificationSettings() { }
}
