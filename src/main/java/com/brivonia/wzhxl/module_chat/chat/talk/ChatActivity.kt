/*
 * Runs the consultation chat screen on top of BaseChatActivity. The settings button opens a report
 * popup whose items open web pages. On each header update it fills in missing start and end
 * millisecond stamps, measures both against calibrateCurrentTime, and then shows either the chat
 * input or a greyed notice. It also queues delayed handler messages for the moments still ahead.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

import android.graphics.Color
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.module_chat.chat.BaseChatActivity
import com.brivonia.wzhxl.module_chat.dialog.ReportPopup
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import app.datetime.parseToMillis
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

@Route(path = "/chat/ChatActivity")
class ChatActivity : BaseChatActivity(){

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
    }

    override fun updateMsgReceipt(msgUid: String?, isSentReceipt: Boolean) {
    }

    override fun onUserSettingClick(view: View) {
        // Item 1 opens the user-settings web page only when isProfess() holds, and item 2 opens
        // the report page for the order's consultant with role 1. Any other index does nothing.
        val reportPop: (Int) -> Unit = { itemIndex ->
            if (isProfess() && itemIndex == 1) {
                val userId = orderInfo?.orderInfoRoomBean?.userId
                "zxs/index.html?#/user-settings?uId=${userId}&orderNo=${orderInfo?.orderNo}".jumpUrlWeb(this)
            }
            if (itemIndex == 2) {
                val businessType = orderInfo?.businessType
                val target = orderInfo?.consultantuser?.userKey
                val targetName = orderInfo?.consultantuser?.nickname
                val orderNo = orderInfo?.orderNo
                "#/denounce?businessType=${businessType}&role=1&target=${target}&targetName=${targetName}&orderNo=${orderNo}".jumpUrlWeb(this, source = 0)
            }
        }
        val popup = ReportPopup(this, reportPop)
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup is anchored below the tapped view, shifted 60dp toward the start and 10dp up.
        popup.showAsDropDown(view, -dip(60), -dip(10), Gravity.START)
    }

    override fun initViewAndData() {
        super.initViewAndData()
        
    }

    override fun updateHeader(it: OrderInfoBean?, isRefresh: Boolean) {
        super.updateHeader(it, isRefresh)
        // Missing stamps are rebuilt from the English 12-hour text times and written back onto the
        // order object, so the reads below use them.
        val startTimestamp = it?.orderInfoRoomBean?.startTimestamp
        if (startTimestamp.isNullOrEmpty()) {
            it?.orderInfoRoomBean?.startTimestamp = it?.orderInfoRoomBean?.startTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH)).toString()
        }
        val entTimestamp = it?.orderInfoRoomBean?.endTimestamp
        if (entTimestamp.isNullOrEmpty()) {
            it?.orderInfoRoomBean?.endTimestamp = it?.orderInfoRoomBean?.entTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH)).toString()
        }
        val startMillis = it?.orderInfoRoomBean?.startTimestamp.toLongOrZero()
        // sTime is the milliseconds left until start and turns negative once the session has
        // started. eTime is the milliseconds since the end and stays negative while the end is
        // still ahead.
        val sTime = startMillis - calibrateCurrentTime(it)
        val eTime =
            calibrateCurrentTime(it) - it?.orderInfoRoomBean?.endTimestamp.toLongOrZero()

        //咨询聊天是否禁用状态
        if (!it?.canChat.isNullOrEmpty() && !it?.canChat.toBooleanNonNull()) {
            binding?.vPoint?.viewGone()
            binding?.linState?.viewGone()
            binding?.linTalkFirst?.viewVisible()

            binding?.tvTalk?.toSolidColor(Color.parseColor("#F8F8FA"), isRound = true)
            binding?.tvTalk?.setTextColor(Color.parseColor("#C2C5C9"))
            if (startMillis <= 0) {
                binding?.tvTalk?.text = "咨询未开始，暂不支持进行对话"
            } else {
                // When start is more than ten minutes away, maxCount is queued to fire ten minutes
                // before start. For example, an sTime of 1,500,000 ms gives a delay of 900,000 ms.
                if (sTime > 10 * 60 * 1000) {
                    handler.sendEmptyMessageDelayed(
                        maxCount,
                        sTime - 10 * 60 * 1000
                    )
                    binding?.tvTalk?.text = "咨询未开始，暂不支持进行对话"
                } else {
                    // Within ten minutes of start or later, the closed notice appears only once an
                    // end time exists and has passed. Otherwise the text is left unchanged.
                    val isOver = !it?.orderInfoRoomBean?.entTime.isNullOrEmpty()
                    if (isOver && eTime > 0) {
                        binding?.tvTalk?.text = "对话已关闭，有疑问请联系客服"
                    }
                }
            }
        } else {
            setRecording(true)
            binding?.linChatBottom?.viewVisible()
        }

        val minCount = sTime

        // msgCodeS is queued for the exact start moment whenever start is known and not yet
        // passed, whichever branch ran above.
        if (minCount >= 0 && startMillis > 0) {
            handler.sendEmptyMessageDelayed(
                msgCodeS,
                minCount
            )
        }
        val over = it?.orderInfoRoomBean?.entTime
        // While the end is still ahead, msgCodeR is queued for it. For example, an eTime of
        // -300,000 waits 300,000 ms.
        if (!over.isNullOrEmpty() && eTime < 0) {
            handler.sendEmptyMessageDelayed(
                msgCodeR,
                abs(eTime)
            )
        }
    }
}
