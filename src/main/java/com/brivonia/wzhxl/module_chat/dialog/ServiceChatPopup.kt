/*
 * Shows the studio contact popup for an order chat. It offers an emergency call button using the
 * studio's first contact number and a QR code image whose URL can be posted as an app event from
 * the WeChat button. Everything comes from the nullable orderInfoRoomBean, and any missing field
 * just leaves the call button without a listener or skips the event. Every action ends by
 * dismissing the popup.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogServiceChatBinding
import com.melrenia.des.common.model.AppEventBean
import com.melrenia.des.common.model.OrderInfoRoomBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.load
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow
import androidx.fragment.app.FragmentActivity

class ServiceChatPopup(
    private val fragmen: FragmentActivity,
    private val orderInfoRoomBean: OrderInfoRoomBean?
) :
    BasePopupWindow(fragmen) {


    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_service_chat, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.scale_in
        contentView?.run {
            val dialogChatBinding = DialogServiceChatBinding.bind(contentView)
            val urgentPhone = orderInfoRoomBean?.studio?.contactFirst
            // With no number, the tip keeps the layout's text and tvCall gets no listener, so
            // tapping it does nothing; it is still styled below.
            if (!urgentPhone.isNullOrEmpty()) {
                dialogChatBinding.tipText.text = "紧急情况请联系\n${orderInfoRoomBean?.studio?.contactFirst.empty}"
                dialogChatBinding.tvCall.setOnClickListener {
                    SystemUtil.callPhone(fragmen, orderInfoRoomBean?.studio?.contactFirst!!)
                    dismiss()
                }
            }
            dialogChatBinding.tvCall.also {
                it.toSolidColor(
                    Color.parseColor("#FFFA648C"),
                    isRound = true
                )
            }
            // 加载图片
            dialogChatBinding.imgServiceCode.load(orderInfoRoomBean?.studio?.qrCodeUrl)

            // 关闭
            dialogChatBinding.closeButton.setOnClickListener {
                dismiss()
            }
            // wechatContainer closes the popup just as closeButton does.
            dialogChatBinding.wechatContainer.setOnClickListener {
                dismiss()
            }
            // 跳转微信
            dialogChatBinding.tvServiceToWechat.also {
                it.solidColor(fragmen.colorRes(R.color.chat_color), isRound = true)
            }
            dialogChatBinding.tvServiceToWechat.setOnClickListener {
                // The URL is read again at tap time, and only a non-empty one is posted as event
                // 310 inside an AppEventBean. The popup closes either way.
                val img = orderInfoRoomBean?.studio?.qrCodeUrl
                if (!img.isNullOrEmpty()) {
                    eventPost(
                        310, AppEventBean().also {
                            it.url = img
                        }
                    )
                }
                dismiss()
            }
        }
    }
}
