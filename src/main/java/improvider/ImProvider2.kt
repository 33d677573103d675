package improvider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.util.showNotify
import com.melrenia.des.utils.AppManager
import com.melrenia.des.common.arouter.ImProvider
import com.melrenia.des.common.model.MsgInfoBean

/**
 * The chat module's IM provider (route /chat/ImProvider): keeps the messages that arrived while
 * no chat screen read them, hands incoming messages to the call state and shows the notice.
 */
@Route(path = "/chat/ImProvider")
class ImProvider2 : ImProvider {
    private val unread = ArrayList<MsgInfoBean>()

    override fun init(context: Context?) {}

    override fun initIm() {
        unread.clear()
    }

    override fun sendMsg(bean: MsgInfoBean, isChat: Boolean) {
        PresenterApplication.sendCallMessage(bean.msgType ?: "1", isChat, bean.content)
    }

    override fun receiveMsg(data: MsgInfoBean) {
        PresenterApplication.onMqttMessage(data)
    }

    override fun clearMessages() {
        unread.clear()
    }

    override fun getLastMsg(): MsgInfoBean? = unread.lastOrNull()

    override fun getUnreadCount(): Int = unread.size

    override fun onMessageEvent(bean: MsgInfoBean) {
        unread.add(bean)
    }

    override fun disconnectIm() {
        unread.clear()
    }

    override fun releaseIm() {
        unread.clear()
    }

    /** The system notice of a message that arrived outside its chat screen. */
    override fun showMsgNotify(bean: MsgInfoBean, isChat: Boolean) {
        if (isChat) unread.add(bean)
        showNotify(bean, AppManager.topActivity(), onFront = isChat)
    }

    /** The main screen got focus: the pending call message, if any, is handed on again. */
    override fun onMainWindowFocus() {
        if (unread.size == 1) receiveMsg(unread.last())
    }
}
