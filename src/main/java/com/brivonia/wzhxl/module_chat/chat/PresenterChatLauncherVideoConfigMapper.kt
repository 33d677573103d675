/*
 * Narrows an untyped parsed pair to a BaseResult<LiveConfigBean> by copying code and message. It
 * passes the raw text and the typed result to actionString if one is set, then returns the result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

class PresenterChatLauncherVideoConfigMapper(private val actionString: ((String, BaseResult<LiveConfigBean>) -> Unit)?):(Pair<String, BaseResult<Any>>)->BaseResult<LiveConfigBean>{
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<LiveConfigBean> {

            val s = BaseResult<LiveConfigBean>()
            s.code = p1.second.code
            s.message = p1.second.message
            // A list or a raw string in data fails this check, so only a single parsed
            // LiveConfigBean is kept.
            if (p1.second.data is LiveConfigBean){
                s.data = p1.second.data as LiveConfigBean
            }
            actionString?.invoke(p1.first, s)
            return s
    }
}
