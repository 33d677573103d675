// Stand-in for Baidu's conversion tracking SDK (BaiduAction): reports nothing.
package com.baidu.mobads.action;

import org.json.JSONObject;

public class BaiduAction {
    public static void setOaid(String oaid) { }

    public static void logAction(String action, JSONObject property) { }
}
