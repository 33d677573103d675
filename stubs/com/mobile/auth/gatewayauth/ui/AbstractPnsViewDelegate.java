// Stand-in for the Aliyun one-key login SDK's AbstractPnsViewDelegate: sets up a custom login page view (never shown here).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
