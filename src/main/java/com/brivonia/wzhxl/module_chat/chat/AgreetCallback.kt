/*
 * Handles the result of creating an agreement. A null bean or an empty contract number shows a
 * failure toast and leaves the word list unchanged. Otherwise the bean is stored on the word list
 * and sent as a type "9" message, with the text read from the ref at that moment.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.common.model.WordListBean

import kotlin.jvm.internal.Ref

class AgreetCallback(val wordList: WordListBean, val activity: BaseChatActivity, val content: Ref.ObjectRef<String>):(AgreetBean?) -> Unit{
    override fun invoke(it: AgreetBean?) {
        if (it?.contractNo.isNullOrEmpty()) {
            activity.toast("创建协议失败，请稍候")
        } else {
            wordList.agreetBean = it
            activity.mPresenter.sendMsg(content.element, activity.orderInfo, msgType = "9", item = wordList.agreetBean)
        }
    }

}
