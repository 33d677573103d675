/*
 * Supplies a fresh, empty mutable message list every time it is invoked.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

import com.melrenia.des.common.model.MsgInfoBean

private object  CountMsgListFactory : () -> List<MsgInfoBean> {

    override fun invoke(): List<MsgInfoBean> {
        return mutableListOf()
    }
}
