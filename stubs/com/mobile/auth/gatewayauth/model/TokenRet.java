// Stand-in for the Aliyun one-key login SDK's TokenRet: a token result (code, message, token) parsed from JSON.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
