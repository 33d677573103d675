// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): the X5 core is never downloaded here; pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    private static TbsListener listener;
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    /** Reports at once that the core is ready and that the system WebView (not X5) serves pages. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /** 0: no X5 core installed. */
    public static int getTbsVersion(Context context) {
        return 0;
    }
}
