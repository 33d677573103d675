// Stand-in for AppUpdater: downloads the APK on a thread with progress callbacks, then hands it to the installer.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.king.app.updater.callback.UpdateCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {
    private static boolean downloading;
    private final Context context;
    private final UpdateConfig config;
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) callback.onDownloading(downloading);
        if (downloading) return;
        downloading = true;
        if (callback != null) callback.onStart(config.url);
        // Downloads on a plain thread with no notification and ignores showNotification,
        // reDownload, deleteCancelFile and versionCode, while AppUpdater downloads in a service
        // that honours these settings.
        new Thread(() -> {
            String name = config.url.substring(config.url.lastIndexOf('/') + 1);
            File file = new File(config.path, name.endsWith(".apk") ? name : context.getPackageName() + ".apk");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(config.url).openConnection();
                long total = c.getContentLengthLong();
                long[] done = {0};
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done[0] += n;
                        long now = done[0];
                        main.post(() -> { if (callback != null) callback.onProgress(now, total, true); });
                    }
                }
                main.post(() -> {
                    downloading = false;
                    if (callback != null) callback.onFinish(file);
                    if (config.installApk) install(file);
                });
            } catch (Exception e) {
                main.post(() -> {
                    downloading = false;
                    if (callback != null) callback.onError(e);
                });
            }
        }).start();
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
