// Stand-in for Aliyun push's PushServiceFactory: creates the one CloudPushService of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static void init(Context context) {
        if (service == null) service = new CloudPushService(context);
    }

    public static CloudPushService getCloudPushService() { return service; }
}
