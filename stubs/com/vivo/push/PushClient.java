// Stand-in for vivo push's PushClient: supported on vivo devices only; once turned on, the registration id is a per-install token.
package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import com.vivo.push.listener.IPushQueryActionListener;
import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private PushConfig config;
    private boolean on;

    private PushClient(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public boolean isSupport() { return Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("iqoo"); }

    public void initialize(PushConfig config) { this.config = config; }

    /**
     * Checks nothing; vivo's version throws when the manifest lacks its push entries.
     */
    public void checkManifest() { }

    public void turnOnPush(IPushActionListener listener) {
        on = config != null && config.agreePrivacyStatement;
        if (listener != null) listener.onStateChanged(on ? 0 : 1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (!on) {
            listener.onFail(1);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A name-based UUID built on the device, where vivo's id is issued by its push server.
        listener.onSuccess(UUID.nameUUIDFromBytes(("vivo" + androidId + context.getPackageName()).getBytes()).toString());
    }
}
