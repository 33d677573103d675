/*
 * Serves as the chat provider that ARouter finds at /common/ChatProvider. It builds intents that
 * open MsgActivity with a message, returns a fixed chat id and forces an MQTT refresh when a chat
 * is opened.
 */
package com.brivonia.commonlibrary

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ChatProvider
import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.MsgInfoBean

/**
 * desc: im
 */
@Route(path = "/common/ChatProvider")
class ChatCommonProvider : ChatProvider {

    /**
     * Returns the same constant on every call, whatever chat is showing.
     */
    override fun getCurrentChatId(): String {
        return "wwyy/zixun/uploadFile"
    }

    /**
     * The bean goes under the key "msgInfoBean", the key MsgActivity reads back, so both must
     * change together.
     */
    override fun createChatIntent(context: Context, msgInfoBean: MsgInfoBean): Intent {
        return if (context != null) {
            Intent(context, MsgActivity::class.java).apply {
                putExtra("msgInfoBean", msgInfoBean)
            }
        } else {
            Intent(BaseApplication.getApplication(), MsgActivity::class.java).apply {
                putExtra("msgInfoBean", msgInfoBean)
            }
        }
    }

    override fun openChat() {
        // Called once a phone is bound: forces an MQTT refresh; the completion callback does nothing.
        initMqtt(isToRefresh = true) {

        }
    }

    override fun init(context: Context?) {

    }
}
