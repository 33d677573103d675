// Stand-in for the Aliyun one-key login SDK's AuthUIControlClickListener: clicks on the login page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
