// Stand-in for Aliyun push's CloudPushService: registration yields a per-install device id that the app binds on its own server.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.provider.Settings;
import java.util.UUID;

public class CloudPushService {
    private final Context context;
    private String deviceId;
    private String account;

    public CloudPushService(Context context) { this.context = context.getApplicationContext(); }

    public void setLogLevel(int level) { }

    public void register(Context context, CommonCallback callback) {
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Derives the id locally from ANDROID_ID and the package name and answers at once, where
        // the SDK registers with Aliyun's push servers.
        deviceId = UUID.nameUUIDFromBytes(("ali" + androidId + this.context.getPackageName()).getBytes()).toString().replace("-", "");
        if (callback != null) callback.onSuccess(deviceId);
    }

    public String getDeviceId() { return deviceId; }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            if (callback != null) callback.onFailed("not_registered", "register() has not succeeded");
            return;
        }
        this.account = account;
        if (callback != null) callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        if (callback != null) callback.onSuccess(null);
    }
}
