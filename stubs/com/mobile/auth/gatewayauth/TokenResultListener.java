// Stand-in for the Aliyun one-key login SDK's TokenResultListener: receives token results as JSON (TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
