// Stand-in for HMS push's RemoteMessage: a received push message.
package com.huawei.hms.push;

public class RemoteMessage { }
