// Stand-in for the Aliyun one-key login SDK's AuthUIConfig: the login page style (no page is shown by the stand-in).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {
    /**
     * Every setter drops its value and create returns an empty config, whereas the SDK's builder
     * keeps each value to style its login page.
     */
    public static class Builder {
        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }

        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyTwo(String name, String url) { return this; }

        public Builder setBottomNavColor(int value) { return this; }

        public Builder setCheckboxHidden(boolean value) { return this; }

        public Builder setCheckedImgPath(String value) { return this; }

        public Builder setLightColor(boolean value) { return this; }

        public Builder setLogBtnBackgroundPath(String value) { return this; }

        public Builder setLogBtnHeight(int value) { return this; }

        public Builder setLogBtnLayoutGravity(int value) { return this; }

        public Builder setLogBtnMarginLeftAndRight(int value) { return this; }

        public Builder setLogBtnOffsetY_B(int value) { return this; }

        public Builder setLogBtnText(String value) { return this; }

        public Builder setLogBtnTextColor(int value) { return this; }

        public Builder setLogBtnTextSizeDp(int value) { return this; }

        public Builder setLogBtnToastHidden(boolean value) { return this; }

        public Builder setLogoHeight(int value) { return this; }

        public Builder setLogoImgPath(String value) { return this; }

        public Builder setLogoOffsetY(int value) { return this; }

        public Builder setLogoOffsetY_B(int value) { return this; }

        public Builder setLogoWidth(int value) { return this; }

        public Builder setNavColor(int value) { return this; }

        public Builder setNavHidden(boolean value) { return this; }

        public Builder setNavReturnImgHeight(int value) { return this; }

        public Builder setNavReturnImgPath(String value) { return this; }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) { return this; }

        public Builder setNavText(String value) { return this; }

        public Builder setNumFieldOffsetY_B(int value) { return this; }

        public Builder setNumberColor(int value) { return this; }

        public Builder setNumberSizeDp(int value) { return this; }

        public Builder setPackageName(String value) { return this; }

        public Builder setPageBackgroundDrawable(Drawable drawable) { return this; }

        public Builder setPrivacyBefore(String value) { return this; }

        public Builder setPrivacyMargin(int value) { return this; }

        public Builder setPrivacyOffsetY_B(int value) { return this; }

        public Builder setPrivacyState(boolean value) { return this; }

        public Builder setPrivacyTextSize(int value) { return this; }

        public Builder setPrivacyTextSizeDp(int value) { return this; }

        public Builder setProtocolAction(String value) { return this; }

        public Builder setProtocolGravity(int value) { return this; }

        public Builder setProtocolLayoutGravity(int value) { return this; }

        public Builder setScreenOrientation(int value) { return this; }

        public Builder setSloganHidden(boolean value) { return this; }

        public Builder setSloganOffsetY_B(int value) { return this; }

        public Builder setSloganText(String value) { return this; }

        public Builder setSloganTextColor(int value) { return this; }

        public Builder setSloganTextSizeDp(int value) { return this; }

        public Builder setStatusBarColor(int value) { return this; }

        public Builder setStatusBarHidden(boolean value) { return this; }

        public Builder setStatusBarUIFlag(int value) { return this; }

        public Builder setSwitchAccHidden(boolean value) { return this; }

        public Builder setVendorPrivacyPrefix(String value) { return this; }

        public Builder setVendorPrivacySuffix(String value) { return this; }

        public Builder setWebNavColor(int value) { return this; }

        public Builder setWebNavReturnImgPath(String value) { return this; }

        public Builder setWebNavTextColor(int value) { return this; }

        public Builder setWebSupportedJavascript(boolean value) { return this; }

        public Builder setWebViewStatusBarColor(int value) { return this; }

        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
