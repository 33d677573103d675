// Stand-in for OPPO (HeyTap) push's DataMessage: a received push message's content.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() { return content; }
}
