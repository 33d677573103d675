package com.brivonia.wzhxl.module_chat.chat.talk

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.module_chat.chat.BaseChatActivity
import com.brivonia.wzhxl.module_chat.dialog.WorkStatusPopup
import com.melrenia.des.common.model.LastWorkStateBean
import com.melrenia.des.utils.ManageWarn
import com.melrenia.des.utils.ManageWord
import com.melrenia.des.utils.jumpUrlWeb

/**
 * The talk chat (route /chat/TChatActivity): the consult chat with the talk order types, the
 * receipt-driven scroll position and the work-state prompt of the listener side.
 */
@Route(path = "/chat/TChatActivity")
class TChatActivity : BaseChatActivity() {

    /** 0 keeps the list at the newest message, 1 keeps the reader's position. */
    var scrollPosition = 0
        private set

    fun setScrollPosition(position: Int) {
        scrollPosition = position
    }

    override fun updateMsgReceipt(msgUid: String?, isSentReceipt: Boolean) {
        if (!msgUid.isNullOrEmpty() && !isSentReceipt) mPresenter.sendReceipt(orderInfo, msgUid)
        if (scrollPosition == 0) binding?.rvChatList?.scrollToPosition(chatAdapter.itemCount - 1)
    }

    /** True only on the first check for the peer's user key, which is then remembered. */
    fun isShowPopForSuicideIdea(): Boolean {
        val userKey = orderInfo?.zxUser?.userKey
        return !ManageWarn.isContainUser(userKey).apply {
            if (!this) ManageWarn.putInList(userKey)
        }
    }

    /** Index 2 of the risk prompt opens the client's page. */
    fun onSuicideIdeaChoice(index: Int) {
        if (index == 2) openClientPage(this)
    }

    /**
     * The work-state prompt: it counts as shown for every choice. 1 keeps the reader's position
     * at once; any other choice first goes online ("1"), then returns to the newest message.
     */
    fun showWorkStatePop(workStateBean: LastWorkStateBean?, msgUid: String) {
        WorkStatusPopup(this) { index ->
            if (workStateBean != null) workStateBean.isShowOfflinePop = true
            ManageWord.update(workStateBean)
            if (index == 1) {
                setScrollPosition(1)
                updateMsgReceipt(msgUid)
            } else {
                mPresenter.updateOnoffLine("1") {
                    setScrollPosition(0)
                    updateMsgReceipt(msgUid)
                }
            }
        }.showBottom()
    }

    companion object {
        /** Order business types ("2" is consult, the others talk/listen). */
        const val bizTypeTalk = "1"
        const val bizTypeListen = "1"
        const val bizTypeConsult = "2"
        const val bizTypeConsultB = "2"
        const val bizTypeConsultC = "2"
        const val bizTypeConsultVideo = "2"
        const val bizTypeConsultVoice = "2"
        /** Renewal lookups: listen orders ask type "1", consult orders type "0". */
        const val typeOneBizType = bizTypeListen
        const val renewalBizType = bizTypeConsult
        const val renewalBizTypeAlt = bizTypeConsultB
        const val renewalBizTypeExtra = bizTypeConsultC

        /** The client's user page (settings of the peer) for this order. */
        @JvmStatic
        fun openClientPage(activity: TChatActivity) {
            val order = activity.orderInfo
            "zxs/index.html?#/user-settings?uId=${order?.orderInfoRoomBean?.userId}&orderNo=${order?.orderNo}".jumpUrlWeb(activity as Activity)
        }
    }
}
