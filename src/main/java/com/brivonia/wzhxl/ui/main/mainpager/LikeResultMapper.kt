/*
 * Copies code and message into a new BaseResult<String>; data is copied only when it is a String
 * and is otherwise left at its default.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

private object LikeResultMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val bean = BaseResult<String>()
        bean.code = it.second.code
        bean.message = it.second.message
        if (it.second.data is String) {
            bean.data = it.second.data as String
        }
        return bean
    }
}
