/*
 * Holds typed references to the views of the settings screen, all resolved once from an already
 * inflated layout whose root is a FrameLayout. The static bind method is the only code that builds
 * an instance: it looks up each required child by its ViewIds constant in a fixed order, then
 * passes them all to the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming the first missing ID, so a partly filled binding is never
 * returned. Callers then read the public final fields directly, and getRoot hands back the root
 * view.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

/**
 * 设置界面
 */
public final class ActivitySettingBinding implements ViewBinding
{
    /**
     * The view passed to bind, cast to FrameLayout; kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout root;
    // 头像
    @NonNull
    public final AppCompatImageView avatar;
    // 头像图片
    @NonNull
    public final AppCompatImageView avatarPhoto;
    // 邮箱绑定图标
    @NonNull
    public final AppCompatImageView emailBindIcon;
    // 绑定手机图标
    @NonNull
    public final AppCompatImageView telBindIcon;
    /**
     * Set from the view under img_setting_wechat_bind; like every field here it is non-null once
     * bind has returned.
     */
    @NonNull
    public final AppCompatImageView wechatBindIcon;
    /**
     * Not a child lookup: bind assigns the passed view itself here, so this field can never
     * trigger the missing-view error.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RelativeLayout aboutRow;
    @NonNull
    public final RelativeLayout accountRow;
    /**
     * Filled from the ID rel_setting_agree, so the field name and the layout ID differ; renaming
     * either side must keep this pairing in bind.
     */
    @NonNull
    public final RelativeLayout otherInfoRow;
    @NonNull
    public final RelativeLayout avatarRow;
    @NonNull
    public final RelativeLayout clearRow;
    @NonNull
    public final RelativeLayout emailRow;
    @NonNull
    public final RelativeLayout notifyRow;
    @NonNull
    public final RelativeLayout otherSecuRow;
    @NonNull
    public final RelativeLayout permissionRow;
    @NonNull
    public final RelativeLayout privacyRow;
    @NonNull
    public final RelativeLayout secuRow;
    @NonNull
    public final RelativeLayout systemRow;



    @NonNull
    public final RelativeLayout wechatRow;

    /**
     * nameRow and resetTelRow come from IDs with the rly_ prefix rather than rel_, unlike the
     * other rows.
     */
    @NonNull
    public final RelativeLayout nameRow;
    @NonNull
    public final RelativeLayout resetTelRow;



    /**
     * Each text view is found by its tv_ ID and, like the rows, must be present for bind to
     * succeed.
     */
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView emailBindText;
    @NonNull
    public final TextView logoutText;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView telBindText;
    @NonNull
    public final TextView wechatBindText;
    /**
     * telEmailText, telTitleText and telWechatText are looked up by tv_tel_ IDs, without the
     * setting segment the other texts carry.
     */
    @NonNull
    public final TextView telEmailText;
    @NonNull
    public final TextView telTitleText;



    @NonNull
    public final TextView telWechatText;

    /**
     * Called only from bind. The parameters are positional and many share a type, so the argument
     * order at the call in bind must match this list exactly, or fields receive the wrong views
     * without any compile error.
     */
    private ActivitySettingBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarPhoto, @NonNull AppCompatImageView emailBindIcon, @NonNull AppCompatImageView telBindIcon, @NonNull AppCompatImageView wechatBindIcon, @NonNull FrameLayout rootFrame, @NonNull RelativeLayout aboutRow, @NonNull RelativeLayout accountRow, @NonNull RelativeLayout otherInfoRow, @NonNull RelativeLayout avatarRow, @NonNull RelativeLayout clearRow, @NonNull RelativeLayout emailRow, @NonNull RelativeLayout notifyRow, @NonNull RelativeLayout otherSecuRow, @NonNull RelativeLayout permissionRow, @NonNull RelativeLayout privacyRow, @NonNull RelativeLayout secuRow, @NonNull RelativeLayout systemRow, @NonNull RelativeLayout wechatRow, @NonNull RelativeLayout nameRow, @NonNull RelativeLayout resetTelRow, @NonNull TextView clearText, @NonNull TextView emailBindText, @NonNull TextView logoutText, @NonNull TextView nameText, @NonNull TextView telBindText, @NonNull TextView wechatBindText, @NonNull TextView telEmailText, @NonNull TextView telTitleText, @NonNull TextView telWechatText) {
        this.root = root;
        this.avatar = avatar;
        this.avatarPhoto = avatarPhoto;
        this.emailBindIcon = emailBindIcon;
        this.telBindIcon = telBindIcon;
        this.wechatBindIcon = wechatBindIcon;
        this.rootFrame = rootFrame;
        this.aboutRow = aboutRow;
        this.accountRow = accountRow;
        this.otherInfoRow = otherInfoRow;
        this.avatarRow = avatarRow;
        this.clearRow = clearRow;
        this.emailRow = emailRow;
        this.notifyRow = notifyRow;
        this.otherSecuRow = otherSecuRow;
        this.permissionRow = permissionRow;
        this.privacyRow = privacyRow;
        this.secuRow = secuRow;
        this.systemRow = systemRow;
        this.wechatRow = wechatRow;
        this.nameRow = nameRow;
        this.resetTelRow = resetTelRow;
        this.clearText = clearText;
        this.emailBindText = emailBindText;
        this.logoutText = logoutText;
        this.nameText = nameText;
        this.telBindText = telBindText;
        this.wechatBindText = wechatBindText;
        this.telEmailText = telEmailText;
        this.telTitleText = telTitleText;
        this.telWechatText = telWechatText;
    }

    /**
     * Returns the FrameLayout given to bind, which satisfies the ViewBinding contract.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Expects the root view of the inflated settings layout and resolves its children with
     * ViewBindings.findChildViewById, failing fast on the first absent ID.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up; because it is set before each lookup, after a
        // break it names the view that was not found.
        int id;
        // Labeled block: any missing view breaks out of it and falls through to the error path
        // below, so only a complete set of views reaches the return inside.
        missingId: {
            // Lookups run in this order, so when several views are missing, the error reports the
            // first one in this sequence, starting with the avatar image.
            id = ViewIds.img_setting_avatar;
            // The cast assumes the view at this ID is an AppCompatImageView; a different widget
            // type there throws ClassCastException instead of the missing-view error.
            AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.img_setting_avatar_photo;
            AppCompatImageView avatarPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (avatarPhoto == null) {
                break missingId;
            }

            id = ViewIds.img_setting_email_bind;
            AppCompatImageView emailBindIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (emailBindIcon == null) {
                break missingId;
            }

            id = ViewIds.img_setting_tel_bind;
            AppCompatImageView telBindIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (telBindIcon == null) {
                break missingId;
            }

            id = ViewIds.img_setting_wechat_bind;
            AppCompatImageView wechatBindIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (wechatBindIcon == null) {
                break missingId;
            }

            // No lookup and no id update here, because the root is the passed view itself; a view
            // that is not a FrameLayout fails this cast with ClassCastException.
            FrameLayout rootFrame = (FrameLayout) view;

            id = ViewIds.rel_setting_about;
            RelativeLayout aboutRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (aboutRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_account;
            RelativeLayout accountRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (accountRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_agree;
            RelativeLayout otherInfoRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (otherInfoRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_avatar;
            RelativeLayout avatarRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (avatarRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_clear;
            RelativeLayout clearRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (clearRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_email;
            RelativeLayout emailRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (emailRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_notify;
            RelativeLayout notifyRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (notifyRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_other_secu;
            RelativeLayout otherSecuRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (otherSecuRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_permission;
            RelativeLayout permissionRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (permissionRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_privacy;
            RelativeLayout privacyRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (privacyRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_secu;
            RelativeLayout secuRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (secuRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_system;
            RelativeLayout systemRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (systemRow == null) {
                break missingId;
            }

            id = ViewIds.rel_setting_wechat;
            RelativeLayout wechatRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (wechatRow == null) {
                break missingId;
            }

            id = ViewIds.rly_setting_name;
            RelativeLayout nameRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (nameRow == null) {
                break missingId;
            }

            id = ViewIds.rly_setting_reset_tel;
            RelativeLayout resetTelRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (resetTelRow == null) {
                break missingId;
            }

            // Text views come last in the sequence, so they are checked only after every image and
            // row has been found.
            id = ViewIds.tv_setting_clear;
            TextView clearText = (TextView) ViewBindings.findChildViewById(view, id);
            if (clearText == null) {
                break missingId;
            }

            id = ViewIds.tv_setting_email_bind;
            TextView emailBindText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailBindText == null) {
                break missingId;
            }

            id = ViewIds.tv_setting_logout;
            TextView logoutText = (TextView) ViewBindings.findChildViewById(view, id);
            if (logoutText == null) {
                break missingId;
            }

            id = ViewIds.tv_setting_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.tv_setting_tel_bind;
            TextView telBindText = (TextView) ViewBindings.findChildViewById(view, id);
            if (telBindText == null) {
                break missingId;
            }

            id = ViewIds.tv_setting_wechat_bind;
            TextView wechatBindText = (TextView) ViewBindings.findChildViewById(view, id);
            if (wechatBindText == null) {
                break missingId;
            }

            id = ViewIds.tv_tel_email;
            TextView telEmailText = (TextView) ViewBindings.findChildViewById(view, id);
            if (telEmailText == null) {
                break missingId;
            }

            id = ViewIds.tv_tel_title;
            TextView telTitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (telTitleText == null) {
                break missingId;
            }

            id = ViewIds.tv_tel_wechat;
            TextView telWechatText = (TextView) ViewBindings.findChildViewById(view, id);
            if (telWechatText == null) {
                break missingId;
            }

            // root and rootFrame both receive the passed view, so the two fields always point to
            // one object.
            return new ActivitySettingBinding((FrameLayout) view, avatar, avatarPhoto, emailBindIcon,
                    telBindIcon, wechatBindIcon, rootFrame, aboutRow, accountRow, otherInfoRow, avatarRow,
                    clearRow, emailRow, notifyRow, otherSecuRow, permissionRow, privacyRow, secuRow,
                    systemRow, wechatRow, nameRow, resetTelRow, clearText, emailBindText, logoutText,
                    nameText, telBindText, wechatBindText, telEmailText, telTitleText, telWechatText);
        }
        // Reached only after a break. The numeric ID is turned into its resource name in the
        // package:type/entry form returned by Resources.getResourceName; for example, a missing
        // tv_setting_logout gives a name ending in id/tv_setting_logout. The local reuses the
        // label's name, which Java allows because labels and variables live in separate
        // namespaces.
        String missingId = view.getResources().getResourceName(id);
        // Signals that the layout lacks a required view; the message carries the resource name,
        // and no binding object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
