/*
 * Asks the user to confirm leaving a live room. The prompt and the continue label depend on the
 * viewer's role, and `isProfession` is checked before `isMicOnLine`. The continue button and the
 * close icon only dismiss the popup. The exit button dismisses it and then calls `onExit(true)`.
 */
package com.brivonia.livelibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.DialogLiveBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 退出直播间弹窗
 */
class LiveDialog(var context: Activity, var isProfession: Boolean, var isMicOnLine: Boolean, var onExit: (Boolean) -> Unit) : BasePopupWindow(context) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_live, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        contentView?.let {
            val binding = DialogLiveBinding.bind(it)
            // When both flags are true, the broadcaster text wins because this branch is tested
            // first.
            if (isProfession) {
                binding.tvLiveDialogTip.text = "退出直播后，观众将无法看到你了"
                binding.tvLiveDialogContinut.text = "继续直播"
            } else if (isMicOnLine) {
                binding.tvLiveDialogTip.text = "你当前正在连接中，退出后可能错过重要内容哦"
                binding.tvLiveDialogContinut.text = "继续观看"
            } else {
                binding.tvLiveDialogTip.text = "退出后可能错过重要内容哦"
                binding.tvLiveDialogContinut.text = "继续观看"
            }
            // The safe call skips the white rounded background when this binding field is null.
            binding.liveDialogBg?.toSolidColor(Color.WHITE, it.context.dip(8))
            // Both buttons get solid fills with rounded shapes, in a light blue for exit and a
            // strong blue for continue.
            binding.tvLiveDialogExit.toSolidColor(Color.parseColor("#EFF5FF"),isRound = true)
            binding.tvLiveDialogContinut.toSolidColor(Color.parseColor("#408BFB"),isRound = true)
            binding.tvLiveDialogContinut.setOnClickListener {
                dismiss()
            }
            binding.imgLiveDialogDismiss.setOnClickListener {
                dismiss()
            }
            binding.tvLiveDialogExit.setOnClickListener {
                // The popup is dismissed before `onExit` runs, and the callback always receives
                // `true`.
                dismiss()
                onExit.invoke(true)
            }
        }
    }

}
