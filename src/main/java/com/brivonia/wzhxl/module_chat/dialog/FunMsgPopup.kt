/*
 * Shows a wrap-content bubble menu for a chat message with copy, choose, quote, reback and delete
 * items and an earpiece/speaker switch, each reporting a fixed integer through dislike. initView
 * binds the layout, wires the items and reads the "spf_msg_ear" preference to set up the switch.
 * applyBubbleLayout reuses the binding stored there, so it only has an effect after initView has
 * run.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew
import com.brivonia.wzhxl.module_chat.databinding.DialogFunMsgBinding
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.widget.dialog.BasePopupWindow
import androidx.fragment.app.FragmentActivity

class FunMsgPopup(
    private val fragmen: FragmentActivity,
    private val item: MsgInfoBean,
    private val dislike: (Int) -> Unit
) : BasePopupWindow(fragmen) {

    /**
     * Kept so that applyBubbleLayout can reach the bubble views; while it is still null, every
     * call there does nothing because of the safe calls.
     */
    private var binding: DialogFunMsgBinding? = null

    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_fun_msg, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.scale_in
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView?.let {
            val dialogFunMsgBinding = DialogFunMsgBinding.bind(contentView)
            binding = dialogFunMsgBinding
            // 复制
            dialogFunMsgBinding.tvMsgCopy.setOnClickListener {
                // Codes sent to dislike are those of CopyOrDelMenuListener: 1 copy, 2 choose, 3 quote,
                // 4 tvMsgReback, 5 delete and 6 the ear toggle. Every item dismisses before calling back.
                dismiss()
                dislike(1)
            }
            dialogFunMsgBinding.tvMsgDelete.setOnClickListener {
                dismiss()
                dislike(5)
            }
            dialogFunMsgBinding.tvMsgQuote.setOnClickListener {
                dismiss()
                dislike(3)
            }
            dialogFunMsgBinding.tvMsgReback.setOnClickListener {
                dismiss()
                dislike(4)
            }
            dialogFunMsgBinding.tvMsgChoose.setOnClickListener {
                dismiss()
                dislike(2)
            }
            // 听筒
            val isOpen = getSpf().getBoolean("spf_msg_ear", true)
            // isOpen is read once, when the popup is built, and a missing key counts as true. A
            // tap routes audio according to that stored value and commits the opposite value, so
            // the next popup offers the other mode. For example, true switches to in-call mode and
            // stores false.
            dialogFunMsgBinding.tvEar.setOnClickListener {
                //切换监听
                if (isOpen) {
                    AudioPlayerNew.setInCallMode()
                    getSpf().putBoolean("spf_msg_ear", false).commit()
                } else {
                    AudioPlayerNew.routeToSpeaker()
                    getSpf().putBoolean("spf_msg_ear", true).commit()
                }
                dismiss()
                dislike(6)
            }
            // The icon and label show the mode a tap will switch to: with the preference true or
            // absent the item offers earpiece playback, and with it false it offers speaker
            // playback.
            if (isOpen) {
                dialogFunMsgBinding.tvEar.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_ear_pop,
                    0,
                    0
                )
                dialogFunMsgBinding.tvEar.text = "听筒播放"
            } else {
                dialogFunMsgBinding.tvEar.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_ear_open,
                    0,
                    0
                )
                dialogFunMsgBinding.tvEar.text = "扬声器播放"
            }
        }
    }

    /**
     * isTop true gives pointer position 1 with 8dp bottom padding; otherwise it gives position 2
     * with 8dp top padding. The side padding is 10dp either way, and prefec goes unchanged to
     * setPositionPer in both cases.
     */
    fun applyBubbleLayout(isTop: Boolean, prefec: Float) {
        if (isTop) {
            //下三角
            binding?.bubbleChatFun?.setPosition(1)
            binding?.linChatInclude?.setPadding(
                fragmen.dip(10),
                0,
                fragmen.dip(10),
                fragmen.dip(8)
            )
        } else {
            //上三角
            binding?.linChatInclude?.setPadding(
                fragmen.dip(10),
                fragmen.dip(8),
                fragmen.dip(10),
                0
            )
            binding?.bubbleChatFun?.setPosition(2)
        }
        binding?.bubbleChatFun?.setPositionPer(prefec)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // setWindows(1f) is called only after the superclass has shown the popup.
        super.showAsDropDown(anchor, xoff, yoff)
        setWindows(1f)
    }
}
