/*
 * Shows a small popup that tells the user how a voice message will play, then closes itself after
 * two seconds. The state comes from the current stream volume and a stored ear preference. The
 * base window calls getLayout to inflate the view and initView to set it up. The showAsDropDown
 * override adds a setWindows(1f) call after showing.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ids.DrawableIds2
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew
import com.brivonia.wzhxl.module_chat.databinding.DialogStateMsgBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 耳朵识别提示
 */
class EarSpeakerPopup(
    private val activity: FragmentActivity
) : BasePopupWindow(activity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_state_msg, null)
    }

    override fun initView(contentView: View?, pop: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.anim.scale_in
        val spf = getSpf()
        // When "spf_msg_ear" has never been stored it reads as true, so the loudspeaker state is
        // the default.
        val earOpen = spf.getBoolean("spf_msg_ear", true)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        if (contentView != null) {
            val binding = DialogStateMsgBinding.bind(contentView)
            val streamVolume = AudioPlayerNew.getStreamVolume2()
            binding.linEar.toSolidColor(
                Color.parseColor("#4B4D52"),
                cornerRadius = contentView.context.dip(8)
            )
            // Volume is checked first: at zero or below, the low-volume prompt shows whatever the
            // ear setting is.
            if (streamVolume > 0) {
                if (earOpen) {
                    binding.earIcon.setImageResource(DrawableIds2.ic_ear_open)
                    binding.earText.text = "扬声器播放"
                } else {
                    binding.earIcon.setImageResource(DrawableIds2.ic_ear_pop)
                    binding.earText.text = "已转为听筒播放\n请靠近手机聆听"
                }
            } else {
                binding.earIcon.setImageResource(DrawableIds2.ic_ear_low)
                binding.earText.text = "调大音量后播放"
            }
            // The dismissal is posted on the icon view to run 2000 ms after setup; with a null
            // contentView no timer is posted, so nothing in this class dismisses the popup.
            binding.earIcon.postDelayed({
                onAutoDismiss()
            }, 2000)
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        setWindows(1f)
    }

    private fun onAutoDismiss() {
        dismiss()
    }
}
