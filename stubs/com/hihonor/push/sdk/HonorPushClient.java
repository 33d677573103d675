// Stand-in for Honor push's HonorPushClient: the notification center can be turned on only on Honor devices.
package com.hihonor.push.sdk;

import android.os.Build;

public final class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {}

    public static HonorPushClient getInstance() { return INSTANCE; }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        if ("honor".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND)) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(8001002, "push service not supported on this device");
        }
    }
}
