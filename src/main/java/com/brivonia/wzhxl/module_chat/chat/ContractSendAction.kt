/*
 * Handles the result of creating an agreement. Without a contract number it shows a failure toast.
 * Otherwise it stores the agreement on the word bean and sends it with the shared content text as
 * message type "9".
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.common.model.WordListBean
import kotlin.jvm.internal.Ref

class ContractSendAction(
    private val wordBean: WordListBean,
    private val activity: BaseChatActivity,
    private val contentRef: Ref.ObjectRef<String>
) : Function1<AgreetBean?, Unit> {
    override fun invoke(contract: AgreetBean?) {
        val contractNo = contract?.contractNo
        if (contractNo.isNullOrEmpty()) {
            activity.toast("创建协议失败，请稍候")
        } else {
            // Stored first because the send below reads the agreement back from wordBean.
            wordBean.agreetBean = contract
            activity.mPresenter.sendMsg(
                contentRef.element,
                activity.orderInfo,
                msgType = "9",
                item = wordBean.agreetBean
            )
        }
    }
}
