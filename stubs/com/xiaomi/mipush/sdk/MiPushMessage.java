// Stand-in for Xiaomi push's MiPushMessage: a received message and its extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Nothing fills these fields, so every getter gives null and extra stays empty.
 */
public class MiPushMessage implements Serializable {
    private String content, topic, alias, userAccount;
    private final Map<String, String> extra = new HashMap<>();

    public String getContent() { return content; }

    public String getTopic() { return topic; }

    public String getAlias() { return alias; }

    public String getUserAccount() { return userAccount; }

    public Map<String, String> getExtra() { return extra; }
}
