/*
 * Collects the views of the WeChat login screen from an inflated layout whose root is a
 * ConstraintLayout. bind resolves twelve child views by their ViewIds constants one after another,
 * recording each ID before its lookup so that the first one not found can be reported by name in a
 * NullPointerException. Only when all twelve are present does it build the binding through the
 * private constructor. Callers then use the public final fields directly, and getRoot returns the
 * root itself.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

/**
 * 微信登录界面
 */
public final class ActivityWechatLoginBinding implements ViewBinding
{
    /**
     * The passed view itself, cast to ConstraintLayout; no child lookup backs this field.
     */
    @NonNull
    private final ConstraintLayout root;
    // 微信登录区域
    @NonNull
    public final LinearLayout wechatLoginFrame;
    // 邮箱登录图标
    @NonNull
    public final ImageView emailLoginIcon;
    // 用户协议同意选中图标
    @NonNull
    public final ImageView agreeChoiceIcon;
    // 背景图标
    @NonNull
    public final ImageView loginBgIcon;
    // 微信登录关闭图标
    @NonNull
    public final ImageView wechatCloseIcon;
    // 微信登录图标
    @NonNull
    public final ImageView wechatIcon;
    // 用户协议同意区域
    @NonNull
    public final LinearLayout agreeTalkRow;
    // 其他登录方式选项区域
    @NonNull
    public final LinearLayout otherLoginRow;
    // 用户协议文字
    @NonNull
    public final TextView agreementText;
    // 微信登录文字
    @NonNull
    public final TextView wechatLoginText;
    @NonNull
    public final TextView wechatPhoneText;
    @NonNull
    public final TextView wechatTipText;

    /**
     * The positional parameters must line up with the argument list in bind; swapping two
     * ImageView or TextView arguments still compiles but binds the wrong views.
     */
    private ActivityWechatLoginBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout wechatLoginFrame, @NonNull ImageView emailLoginIcon, @NonNull ImageView agreeChoiceIcon, @NonNull ImageView loginBgIcon, @NonNull ImageView wechatCloseIcon, @NonNull ImageView wechatIcon, @NonNull LinearLayout agreeTalkRow, @NonNull LinearLayout otherLoginRow, @NonNull TextView agreementText, @NonNull TextView wechatLoginText, @NonNull TextView wechatPhoneText, @NonNull TextView wechatTipText) {
        this.root = root;
        this.wechatLoginFrame = wechatLoginFrame;
        this.emailLoginIcon = emailLoginIcon;
        this.agreeChoiceIcon = agreeChoiceIcon;
        this.loginBgIcon = loginBgIcon;
        this.wechatCloseIcon = wechatCloseIcon;
        this.wechatIcon = wechatIcon;
        this.agreeTalkRow = agreeTalkRow;
        this.otherLoginRow = otherLoginRow;
        this.agreementText = agreementText;
        this.wechatLoginText = wechatLoginText;
        this.wechatPhoneText = wechatPhoneText;
        this.wechatTipText = wechatTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWechatLoginBinding bind(@NonNull View view) {
        // Updated before each lookup, so the failure path knows which ID was not found.
        int id;
        // A break from any check skips the return and falls through to the throw below.
        missingId: {
            // The view is cast to LinearLayout, so the layout must declare a LinearLayout or
            // subclass at this ID; otherwise ClassCastException is thrown rather than the
            // missing-view error.
            id = ViewIds.fra_wechat_login;
            LinearLayout wechatLoginFrame = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (wechatLoginFrame == null) {
                break missingId;
            }

            id = ViewIds.img_email_login;
            ImageView emailLoginIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (emailLoginIcon == null) {
                break missingId;
            }

            // The selection icon for the agreement is taken from img_login_agree_chose.
            id = ViewIds.img_login_agree_chose;
            ImageView agreeChoiceIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (agreeChoiceIcon == null) {
                break missingId;
            }

            id = ViewIds.img_login_bg;
            ImageView loginBgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (loginBgIcon == null) {
                break missingId;
            }

            id = ViewIds.img_wechat_close;
            ImageView wechatCloseIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (wechatCloseIcon == null) {
                break missingId;
            }

            id = ViewIds.img_wechat_icon;
            ImageView wechatIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = ViewIds.lin_login_agree_talk;
            LinearLayout agreeTalkRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (agreeTalkRow == null) {
                break missingId;
            }

            id = ViewIds.lin_login_other;
            LinearLayout otherLoginRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (otherLoginRow == null) {
                break missingId;
            }

            id = ViewIds.tv_login_agreement;
            TextView agreementText = (TextView) ViewBindings.findChildViewById(view, id);
            if (agreementText == null) {
                break missingId;
            }

            id = ViewIds.tv_wechat_login;
            TextView wechatLoginText = (TextView) ViewBindings.findChildViewById(view, id);
            if (wechatLoginText == null) {
                break missingId;
            }

            id = ViewIds.tv_wechat_phone;
            TextView wechatPhoneText = (TextView) ViewBindings.findChildViewById(view, id);
            if (wechatPhoneText == null) {
                break missingId;
            }

            id = ViewIds.tv_wechat_tip;
            TextView wechatTipText = (TextView) ViewBindings.findChildViewById(view, id);
            if (wechatTipText == null) {
                break missingId;
            }

            // The root argument is the passed view cast to ConstraintLayout; a different root type
            // throws ClassCastException here, after all child lookups have already succeeded.
            return new ActivityWechatLoginBinding((ConstraintLayout) view, wechatLoginFrame, emailLoginIcon,
                    agreeChoiceIcon, loginBgIcon, wechatCloseIcon, wechatIcon, agreeTalkRow, otherLoginRow,
                    agreementText, wechatLoginText, wechatPhoneText, wechatTipText);
        }
        // Reached only through a break, with id still holding the constant whose lookup returned
        // null, for example tv_wechat_tip if only that view is absent.
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
