// Stand-in for Aliyun Player's InfoBean: one info event (code, value, message).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;
    private String extraMsg;

    public InfoCode getCode() { return code; }

    public void setCode(InfoCode code) { this.code = code; }

    public long getExtraValue() { return extraValue; }

    public void setExtraValue(long extraValue) { this.extraValue = extraValue; }

    public String getExtraMsg() { return extraMsg; }

    public void setExtraMsg(String extraMsg) { this.extraMsg = extraMsg; }
}
