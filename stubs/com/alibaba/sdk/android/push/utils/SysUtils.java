// Stand-in for Aliyun push's SysUtils: whether this is the app's main process.
package com.alibaba.sdk.android.push.utils;

import android.app.Application;
import android.content.Context;

public class SysUtils {
    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
