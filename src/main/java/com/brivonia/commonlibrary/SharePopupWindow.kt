/*
 * Shows a share popup with friend, moments and close buttons, in a dark or light theme chosen from
 * the JS call parameters. getLayout inflates dialog_share, and initView binds that view, themes it
 * and wires the three clicks. The callback receives true for friend and false for moments. Every
 * button dismisses the popup, and closing skips the callback.
 */
package com.brivonia.commonlibrary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brivonia.commonlibrary.databinding.DialogShareBinding
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * desc: 分享
 */
class SharePopupWindow(
    context: Activity,
    private var title: String?,
    private var jsCallParamsBean: JsCallParamsBean?,
    private var onShareClickListener: ((Boolean) -> Unit)
) : BasePopupWindow(context) {

    /**
     * Passing true marks the friend target; shareToMoments sends false to the same callback, so
     * callers branch on this single flag.
     */
    private fun shareToFriend(view: View) {
        onShareClickListener.invoke(true)
        dismiss()
    }

    private fun shareToMoments(view: View) {
        onShareClickListener.invoke(false)
        dismiss()
    }

    /**
     * Dismisses without invoking the callback, so the caller is not told of a close.
     */
    private fun closeWindow(view: View) {
        dismiss()
    }


    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_share, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        animationStyle = R.style.center_in
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView?.apply {
            val shareBinding = DialogShareBinding.bind(this)
            // A null or empty title keeps the text the layout already has.
            if (!title.isNullOrEmpty()) shareBinding.titleText.text = title
            // The type field picks the dark theme when it converts to true; any other result takes
            // the light branch.
            if (jsCallParamsBean?.type.toBooleanNonNull()) {
                //  黑暗皮肤
                shareBinding.containerLayout.toSolidColor(
                    colorRes(R.color.night_bg_dialog), dip(context, 16)
                )
                // 透明度文字
                val colorHint = colorRes(R.color.alpha_60_white)
                shareBinding.friendText.setTextColor(colorHint)
                shareBinding.spaceText.setTextColor(colorHint)
                // title
                shareBinding.titleText.setTextColor(colorHint)
                // img
                shareBinding.closeImage.setColorFilter(colorHint)
            } else {
                // The light branch sets every view the dark branch tints, including clearing the
                // close icon's filter, so neither theme depends on leftover colours.
                shareBinding.containerLayout.toSolidColor(Color.WHITE, dip(context, 16))
                // title
                shareBinding.titleText.setTextColor(colorRes(R.color.text_main))
                // 文字
                val colorHint = colorRes(R.color.text_hint_818599)
                shareBinding.friendText.setTextColor(colorHint)
                shareBinding.spaceText.setTextColor(colorHint)
                // img
                shareBinding.closeImage.clearColorFilter()
            }

            // Listeners are attached after theming, and each handler ends in dismiss.
            shareBinding.friendText.setOnClickListener { shareToFriend(it) }
            shareBinding.spaceText.setOnClickListener { shareToMoments(it) }
            shareBinding.closeImage.setOnClickListener { closeWindow(it) }
        }
    }
}
