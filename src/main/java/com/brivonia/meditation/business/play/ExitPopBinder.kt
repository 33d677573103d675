/*
 * Wires the exit-confirmation popup for two play screens: ExitPopBinder serves ActivityPlay and
 * ExitPopHandler serves ActivitySpecialPlay. Each one binds DialogExitPlayBinding to the popup's
 * root, styles the card and its two buttons, and attaches three listeners. Confirming logs an
 * event, stops the playback service, closes the popup and finishes the screen. Continuing logs and
 * only closes the popup. A tap elsewhere closes it without logging. The two classes differ only in
 * their event labels and in where the log properties come from.
 */
package com.brivonia.meditation.business.play

import android.graphics.Color
import android.view.View
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogExitPlayBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

internal class ExitPopBinder(
    private val play: ActivityPlay
) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        // The popup may supply no content view; in that case nothing is styled or wired.
        if (view == null) return
        DialogExitPlayBinding.bind(view).apply {
            // The white card gets 12dp corners. Both buttons get 8dp corners: a default gradient
            // for continue and a translucent solid fill for end.
            linExitPlay.toSolidColor(Color.WHITE, view.context.dip(12))
            tvPlayContinu.defaultGradBg(view.context.dip(8))
            tvPlayEnd.toSolidColor(
                Color.parseColor("#1A24B9D8"),
                view.context.dip(8)
            )
            tvPlayEnd.setOnClickListener { onExitConfirmClick(play, pop, it) }
            tvPlayContinu.setOnClickListener { onContinuePlayClick(play, pop, it) }
            // The buttons consume their own clicks, so this root listener handles taps elsewhere
            // in the popup and only dismisses.
            view.setOnClickListener { onDismissClick(pop, it) }
        }
    }

    private fun onExitConfirmClick(
        play: ActivityPlay,
        pop: BasePopupWindow,
        view: View
    ) {
        UpLogHelper.logPlaygroundIndex(
            "playground_play_page_back_exit",
            "学习播放页_返回弹窗_确认结束",
            play.logBean
        )
        // Playback is stopped before the screen closes. The popup is dismissed before finish() so
        // its window does not outlive the activity.
        ManagePlay.stopService()
        pop.dismiss()
        play.finish()
    }

    private fun onContinuePlayClick(
        play: ActivityPlay,
        pop: BasePopupWindow,
        view: View
    ) {
        UpLogHelper.logPlaygroundIndex(
            "playground_play_page_back_continue",
            "学习播放页_返回弹窗_继续练习",
            play.logBean
        )
        // The service is not touched, so playback keeps running.
        pop.dismiss()
    }

    private fun onDismissClick(pop: BasePopupWindow, view: View) {
        pop.dismiss()
    }
}

/**
 * Same layout, styling and listener wiring as ExitPopBinder, but it logs play.upProperty and the
 * special-topic page labels.
 */
internal class ExitPopHandler(
    private val play: ActivitySpecialPlay,
) : ((View?, BasePopupWindow) -> Unit) {

    override fun invoke(root: View?, ipp: BasePopupWindow) {
        if (root == null) {
            return
        }
        val binding = DialogExitPlayBinding.bind(root)

        binding.linExitPlay.toSolidColor(Color.WHITE, root.context.dip(12))
        binding.tvPlayContinu.defaultGradBg(root.context.dip(8))
        binding.tvPlayEnd.toSolidColor(Color.parseColor("#1A24B9D8"), root.context.dip(8))
        binding.tvPlayEnd.setOnClickListener { view -> onExitPlayClick(play, ipp, view) }
        binding.tvPlayContinu.setOnClickListener { view -> onContinuePlayClick(play, ipp, view) }
        root.setOnClickListener { view -> onDismissPopClick(ipp, view) }
    }

    private fun onExitPlayClick(play: ActivitySpecialPlay, ipp: BasePopupWindow, view: View) {
        UpLogHelper.logPlaygroundIndex(
            "playground_play_page_back_exit",
            "专题播放页_返回弹窗_确认退出",
            play.upProperty
        )
        ManagePlay.stopService()
        ipp.dismiss()
        play.finish()
    }

    private fun onContinuePlayClick(play: ActivitySpecialPlay, ipp: BasePopupWindow, view: View) {
        UpLogHelper.logPlaygroundIndex(
            "playground_play_page_back_continue",
            "专题播放页_返回弹窗_继续播放",
            play.upProperty
        )
        ipp.dismiss()
    }

    private fun onDismissPopClick(ipp: BasePopupWindow, view: View) {
        ipp.dismiss()
    }
}
