/*
 * Binds a settings screen built on a FrameLayout, collecting eleven RelativeLayout rows and ten
 * SwitchCompat toggles so callers can reach each one by field instead of searching the tree. bind
 * walks the ids in a fixed order, layouts first and switches second, and throws as soon as one is
 * absent. It then hands all twenty-one views plus the root to the private constructor. Once built,
 * every field is final and non-null, and the instance only holds these references.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ActivitySystemSettingBinding implements ViewBinding {
    /**
     * This is the root that getRoot returns. bind stores the same object here and in container.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * This is the same instance as the root, exposed publicly because rootLayout is private.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Row containers follow. Each is looked up by its own id, and none is linked in code to a
     * switch field, even where the names match.
     */
    @NonNull
    public final RelativeLayout systemSettingLayout;

    @NonNull
    public final RelativeLayout farmSettingLayout;

    @NonNull
    public final RelativeLayout floatSettingLayout;

    @NonNull
    public final RelativeLayout notifySettingLayout;

    @NonNull
    public final RelativeLayout ownSettingLayout;

    @NonNull
    public final RelativeLayout playSettingLayout;

    @NonNull
    public final RelativeLayout playbackSettingLayout;

    @NonNull
    public final RelativeLayout qaSettingLayout;

    @NonNull
    public final RelativeLayout resetWechatLayout;

    @NonNull
    public final RelativeLayout webviewSettingLayout;

    @NonNull
    public final RelativeLayout wifiSettingLayout;

    /**
     * There are ten toggle fields. Seven use ids that start with switch_setting_, while
     * playSwitch, settingSwitch and webviewSwitch map to switch_play, switch_setting and
     * switch_webview, so match a toggle by id rather than by field name.
     */
    @NonNull
    public final SwitchCompat playSwitch;

    @NonNull
    public final SwitchCompat settingSwitch;

    @NonNull
    public final SwitchCompat farmSettingSwitch;

    @NonNull
    public final SwitchCompat floatSettingSwitch;

    @NonNull
    public final SwitchCompat notifySettingSwitch;

    @NonNull
    public final SwitchCompat ownSettingSwitch;

    @NonNull
    public final SwitchCompat playbackSettingSwitch;

    @NonNull
    public final SwitchCompat qaSettingSwitch;

    @NonNull
    public final SwitchCompat wifiSettingSwitch;

    @NonNull
    public final SwitchCompat webviewSwitch;

    /**
     * The constructor is private so that instances come only from bind, which guarantees every
     * argument was found. Its parameter order is the order that bind's final call must follow.
     */
    private ActivitySystemSettingBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull RelativeLayout systemSettingLayout,
            @NonNull RelativeLayout farmSettingLayout,
            @NonNull RelativeLayout floatSettingLayout,
            @NonNull RelativeLayout notifySettingLayout,
            @NonNull RelativeLayout ownSettingLayout,
            @NonNull RelativeLayout playSettingLayout,
            @NonNull RelativeLayout playbackSettingLayout,
            @NonNull RelativeLayout qaSettingLayout,
            @NonNull RelativeLayout resetWechatLayout,
            @NonNull RelativeLayout webviewSettingLayout,
            @NonNull RelativeLayout wifiSettingLayout,
            @NonNull SwitchCompat playSwitch,
            @NonNull SwitchCompat settingSwitch,
            @NonNull SwitchCompat farmSettingSwitch,
            @NonNull SwitchCompat floatSettingSwitch,
            @NonNull SwitchCompat notifySettingSwitch,
            @NonNull SwitchCompat ownSettingSwitch,
            @NonNull SwitchCompat playbackSettingSwitch,
            @NonNull SwitchCompat qaSettingSwitch,
            @NonNull SwitchCompat wifiSettingSwitch,
            @NonNull SwitchCompat webviewSwitch) {
        // These are plain field copies. The constructor does no checks of its own and relies on
        // bind having already rejected nulls.
        this.rootLayout = rootLayout;
        this.container = container;
        this.systemSettingLayout = systemSettingLayout;
        this.farmSettingLayout = farmSettingLayout;
        this.floatSettingLayout = floatSettingLayout;
        this.notifySettingLayout = notifySettingLayout;
        this.ownSettingLayout = ownSettingLayout;
        this.playSettingLayout = playSettingLayout;
        this.playbackSettingLayout = playbackSettingLayout;
        this.qaSettingLayout = qaSettingLayout;
        this.resetWechatLayout = resetWechatLayout;
        this.webviewSettingLayout = webviewSettingLayout;
        this.wifiSettingLayout = wifiSettingLayout;
        this.playSwitch = playSwitch;
        this.settingSwitch = settingSwitch;
        this.farmSettingSwitch = farmSettingSwitch;
        this.floatSettingSwitch = floatSettingSwitch;
        this.notifySettingSwitch = notifySettingSwitch;
        this.ownSettingSwitch = ownSettingSwitch;
        this.playbackSettingSwitch = playbackSettingSwitch;
        this.qaSettingSwitch = qaSettingSwitch;
        this.wifiSettingSwitch = wifiSettingSwitch;
        this.webviewSwitch = webviewSwitch;
    }

    /**
     * Returns the FrameLayout that bind received, typed as FrameLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup. A root that is not a FrameLayout fails here with
        // ClassCastException, ahead of any missing-id error.
        FrameLayout container = (FrameLayout) rootView;

        // Each block below searches the root's descendants for one id, skipping the root itself. A
        // null result aborts bind at once, so only the first absent id is ever reported.
        // systemSettingLayout is the one row whose id starts with rel_ rather than rly_.
        RelativeLayout systemSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rel_setting_system);
        if (systemSettingLayout == null) {
            throw missingId(rootView, ViewIds.rel_setting_system);
        }

        RelativeLayout farmSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_farm);
        if (farmSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_farm);
        }

        RelativeLayout floatSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_float);
        if (floatSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_float);
        }

        RelativeLayout notifySettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_notify);
        if (notifySettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_notify);
        }

        RelativeLayout ownSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_own);
        if (ownSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_own);
        }

        RelativeLayout playSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_play);
        if (playSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_play);
        }

        RelativeLayout playbackSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_playback);
        if (playbackSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_playback);
        }

        RelativeLayout qaSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_qa);
        if (qaSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_qa);
        }

        RelativeLayout resetWechatLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_reset_wechat);
        if (resetWechatLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_reset_wechat);
        }

        RelativeLayout webviewSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_webview);
        if (webviewSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_webview);
        }

        RelativeLayout wifiSettingLayout = ViewBindings.findChildViewById(rootView, ViewIds.rly_setting_wifi);
        if (wifiSettingLayout == null) {
            throw missingId(rootView, ViewIds.rly_setting_wifi);
        }

        // The switch lookups start only after all eleven rows are found. If a row and a switch are
        // both missing, the row's id is the one named in the exception.
        SwitchCompat playSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_play);
        if (playSwitch == null) {
            throw missingId(rootView, ViewIds.switch_play);
        }

        SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting);
        if (settingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting);
        }

        SwitchCompat farmSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_farm);
        if (farmSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_farm);
        }

        SwitchCompat floatSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_float);
        if (floatSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_float);
        }

        SwitchCompat notifySettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_notify);
        if (notifySettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_notify);
        }

        SwitchCompat ownSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_own);
        if (ownSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_own);
        }

        SwitchCompat playbackSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_playback);
        if (playbackSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_playback);
        }

        SwitchCompat qaSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_qa);
        if (qaSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_qa);
        }

        SwitchCompat wifiSettingSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_setting_wifi);
        if (wifiSettingSwitch == null) {
            throw missingId(rootView, ViewIds.switch_setting_wifi);
        }

        SwitchCompat webviewSwitch = ViewBindings.findChildViewById(rootView, ViewIds.switch_webview);
        if (webviewSwitch == null) {
            // webviewSwitch is the last lookup. Reaching the return means all twenty-one children
            // were found.
            throw missingId(rootView, ViewIds.switch_webview);
        }

        // The arguments are positional and many share a type. Swapping two RelativeLayouts or two
        // SwitchCompats here would compile yet bind each field to the wrong view, so keep this
        // list in the constructor's order.
        return new ActivitySystemSettingBinding(
                (FrameLayout) rootView,
                container,
                systemSettingLayout,
                farmSettingLayout,
                floatSettingLayout,
                notifySettingLayout,
                ownSettingLayout,
                playSettingLayout,
                playbackSettingLayout,
                qaSettingLayout,
                resetWechatLayout,
                webviewSettingLayout,
                wifiSettingLayout,
                playSwitch,
                settingSwitch,
                farmSettingSwitch,
                floatSettingSwitch,
                notifySettingSwitch,
                ownSettingSwitch,
                playbackSettingSwitch,
                qaSettingSwitch,
                wifiSettingSwitch,
                webviewSwitch);
    }

    /**
     * Builds the exception but does not throw it; callers write throw missingId(...) so that each
     * branch visibly ends. The resource name, for example package:id/switch_setting_qa, makes the
     * message point to the layout id rather than a bare integer.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
