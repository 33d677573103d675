/*
 * Fills the teacher support popup from a JsCallParamsBean held in a Ref.ObjectRef and wires its
 * two buttons. Cancel only dismisses the popup. Confirm dismisses it and sends the bean through
 * the presenter's sendMsg. The title and subtitle are read when the popup is built, while the sent
 * bean is read from the ref at click time.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.view.View

import com.brivonia.wzhxl.module_chat.R

import com.brivonia.wzhxl.module_chat.databinding.DialogTeacherBinding
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getString
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

import kotlin.jvm.internal.Ref

class TeacherPopupInit(private val callParamsBean: Ref.ObjectRef<JsCallParamsBean>, private val activity: BaseChatActivity): (View?, BasePopupWindow) -> Unit {
    override fun invoke(first: View?, pop: BasePopupWindow) {
        // A null view returns early, so no styling, texts or listeners are applied.
        val firstPop = first ?: return
        val binding = DialogTeacherBinding.bind(firstPop)
        binding.conTeacher.toSolidColor(Color.WHITE, firstPop.context.dip(12))
        binding.vTeacherContentBg.stroke(
            firstPop.context.dip(1),
            firstPop.context.dip(8),
            Color.parseColor("#FFE3E8F7")
        )
        binding.tvTeacherCancel.stroke(
            firstPop.context.dip(1),
            firstPop.context.dip(50),
            colorRes(firstPop, R.color.chat_color)
        )
        binding.tvTeacherSure.toSolidColor(
            colorRes(firstPop, R.color.chat_color),
            isRound = true
        )
        // These texts are a snapshot. If the ref's element is replaced later, confirm sends the
        // new bean while the popup still shows the old texts.
        binding.titleText.text = callParamsBean.element.title
        binding.subtitleText.text = callParamsBean.element.description
        binding.tvTeacherCancel.setOnClickListener {
            dismissTeacherPopup(pop, it)
        }
        binding.tvTeacherSure.setOnClickListener {
            sendTeacherSupport(pop, activity, firstPop, callParamsBean, it)
        }
    }

    private fun sendTeacherSupport(pop: BasePopupWindow, activity: BaseChatActivity, first: View, callParamsBean: Ref.ObjectRef<JsCallParamsBean>, it: View?) {
        pop.dismiss()
        // Sends the support text with orderInfo, a null argument, 113 and message type "7", with
        // the ref's current bean attached.
        activity.mPresenter.sendMsg(
            first.getString(R.string.text_msg_support),
            activity.orderInfo, null,
            113,
            "7", callParamsBean.element
        )
    }

    private fun dismissTeacherPopup(pop: BasePopupWindow, it: View?) {
        pop.dismiss()
    }
}
