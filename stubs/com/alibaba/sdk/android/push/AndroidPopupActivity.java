// Stand-in for Aliyun push's AndroidPopupActivity: hands an opened notification's title, summary and extras to the app.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Map<String, String> extMap = new HashMap<>();
        if (extras != null) for (String key : extras.keySet()) if (extras.get(key) instanceof String) extMap.put(key, extras.getString(key));
        String title = extMap.remove("title");
        String summary = extMap.remove("summary");
        onSysNoticeOpened(title == null ? "" : title, summary == null ? "" : summary, extMap);
    }
}
