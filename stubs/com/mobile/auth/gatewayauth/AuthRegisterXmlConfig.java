// Stand-in for the Aliyun one-key login SDK's AuthRegisterXmlConfig: a custom layout for the login page (none is shown).
package com.mobile.auth.gatewayauth;

public class AuthRegisterXmlConfig {
    public static class Builder {
        public Builder setLayout(int layoutResId, com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate delegate) { return this; }

        public AuthRegisterXmlConfig build() { return new AuthRegisterXmlConfig(); }
    }
}
