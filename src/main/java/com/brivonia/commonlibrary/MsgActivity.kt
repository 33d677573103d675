/*
 * Relays a tapped message without showing a screen of its own. It reads the MsgInfoBean from its
 * intent and posts a MSG_NOTIFY_CLICK event. It then routes on conversationType to an order chat
 * or a practice chat and finishes itself.
 */
package com.brivonia.commonlibrary

import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toNumber
import java.io.Serializable

/**
 * desc: 消息级跳
 */
class MsgActivity : SampleActivity() {

    override fun getLayout(): Int {

        return R.layout.activity_web
    }

    override fun initViewAndData() {
        // If the extra is missing or is not a MsgInfoBean, no event is posted and nothing opens,
        // but the activity still finishes.
        val msgBean: Serializable? = intent.extras?.getSerializable("msgInfoBean")
        if (null != msgBean && msgBean is MsgInfoBean) {
            eventPost(MessageEvent.MSG_NOTIFY_CLICK, msgBean)
            // 分类 4 / 类型 1 且 im 已就绪时不再打开订单
            val mayOpenOrder = !(msgBean.msgClassify == "4" && msgBean.msgType == "1" &&
                    ARouterUtil.getImProvider()?.getUnreadCount() == 1 &&
                    ARouterUtil.getImProvider()?.getLastMsg() != null)
            // Type 1 opens the order chat only when mayOpenOrder is true. Type 3 opens the
            // practice chat with the team id, which may be null. Any other type only posts the
            // event.
            when (msgBean.conversationType) {
                1 -> {
                    if (mayOpenOrder) {
                        openOrderDetail(msgBean)
                    }
                }
                3 -> ARouterUtil.openPracticeChat(
                    msgBean.msgInfoExtraBean?.teamId
                )
                else -> {}
            }
        }
        // Runs on every path, so this relay never stays on screen.
        finish()
    }

    private fun openOrderDetail(msgBean: MsgInfoBean) {
        // The extra JSON string is parsed into MsgInfoExtraBean. If the extra is null, orderNo
        // stays null in the OrderInfoBean passed on.
        val extraBean = msgBean.extra?.fromJson(MsgInfoExtraBean::class.java)
        ARouterUtil.openChat(OrderInfoBean().apply {
            orderNo = extraBean?.orderNo
            businessType = extraBean?.businessType.toNumber(8)
        })
    }

    override fun hasTitleBar(): Boolean {
        return false
    }
}
