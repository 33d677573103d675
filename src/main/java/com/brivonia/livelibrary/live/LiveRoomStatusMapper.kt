/*
 * Narrows a parsed status pair to a boolean result, dropping the raw text and copying code and
 * message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object LiveRoomStatusMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<Boolean>> {

    override fun invoke(value: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {

        val bean = BaseResult<Boolean>()

        bean.code = value.second.code
        bean.message = value.second.message

        // List or raw string data leaves data unset.
        if (value.second.data is Boolean) {
            bean.data = value.second.data as Boolean
        }

        return bean
    }
}
