// Stand-in for Aliyun Player's ErrorInfo: a player error (code, message, extra).
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code = ErrorCode.ERROR_UNKNOWN;
    private String msg;
    private String extra;

    public ErrorCode getCode() { return code; }

    public String getMsg() { return msg; }

    public String getExtra() { return extra; }
}
