/*
 * Fills the consultant card popup from a ConsultantDetailMsgBean and wires its two buttons. invoke
 * binds the popup's view, styles the backgrounds, writes the consultant fields and the price, then
 * attaches the click listeners. Cancel only dismisses the popup. Send dismisses it, builds a
 * JsCallParamsBean that describes the consultant, and passes it to the presenter's sendMsg. The
 * detail given at construction feeds both the display and the sent card, so the two always
 * describe the same consultant.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

import app.ids.DrawableIds2
import com.brivonia.wzhxl.module_chat.R

import com.brivonia.wzhxl.module_chat.databinding.DialogConsultSentBinding
import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.BasePopupWindow

class ConsultantPopupInit(private val activity: BaseChatActivity, private val consultDetail: ConsultantDetailMsgBean) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(contentView: View?, pop: BasePopupWindow) {
        // A null content view leaves the popup unbound, with no texts or listeners set.
        contentView?.let {
                val binding = DialogConsultSentBinding.bind(it)

                binding.linCousult.toSolidColor(Color.parseColor("#F2F4F5"), activity.dip(16))
                binding.bubbleChat.toSolidColor(Color.WHITE, activity.dip(12))
                binding.imgConsultAvatar.glideCorner(consultDetail.personPhoto, activity.dip(12), placeholder = DrawableIds2.ic_placeholder)
                binding.tvConsultType.toSolidColor(Color.parseColor("#FFF4DC"), activity.dip(12), isRound = true)
                binding.tvConsultName.text = consultDetail.name.empty
                binding.tvConsultType.text = consultDetail.counselorLevel
                binding.tvConsultLevel.text = consultDetail.remark
                binding.tvConsultWay.text = consultDetail.typeName
                binding.tvConsultLocation.text = consultDetail.address
                // The location view is hidden when the address is null or empty and shown
                // otherwise.
                binding.tvConsultLocation.viewShow(!consultDetail.address.isNullOrEmpty())
                // Fee is stored in cents; the unit part is drawn smaller
                binding.tvConsultPrice.text = buildSpannedString {
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        // Float division keeps the fraction: a fee of 12345 shows as 123.45 and
                        // 5000 as 50.0, followed by the smaller unit text.
                        append("${consultDetail.consultingFee.toIntOrZero() / 100F}")
                    }
                    inSpans(AbsoluteSizeSpan(activity.sp(10))) {
                        append("/节")
                    }
                }

                binding.tvConsultCancel.setOnClickListener {
                    dismissPopup(pop, it)
                }
                binding.tvConsultSent.setOnClickListener {
                    sendConsultantCard(pop, consultDetail, activity, it)
                }
            }

    }

    private fun dismissPopup(pop: BasePopupWindow, contentView: View) {
        pop.dismiss()
    }

    private fun sendConsultantCard(pop: BasePopupWindow, consultDetail: ConsultantDetailMsgBean, activity: BaseChatActivity, contentView: View) {
        pop.dismiss()
        val bean = JsCallParamsBean().apply {
            title = consultDetail.name
            description = consultDetail.remark
            subDescription = consultDetail.typeName
            path = "zixun/index.html?#/consultant?consultantId=${consultDetail.id}"
            imgRes = DrawableIds2.ic_launcher_chat
            thumbImage = consultDetail.personPhoto
            // consultantData carries the whole detail as JSON, alongside the summary fields above.
            consultantData = consultDetail.toJson()
        }
        // Sends the default content string with orderInfo, a null argument, 1130 and message type
        // "7", with the card bean attached.
        activity.mPresenter.sendMsg(
            activity.getString(R.string.content_msg_default),
            activity.orderInfo, null,
            1130,
            "7", bean
        )
    }
}
