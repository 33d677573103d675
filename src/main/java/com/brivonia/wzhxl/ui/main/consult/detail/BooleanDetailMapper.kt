/*
 * Turns a parsed pair into a Boolean-typed result by copying code and message as they are and
 * keeping data only when it is a Boolean.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

object BooleanDetailMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val mResult = BaseResult<Boolean>()
        mResult.code = it.second.code
        mResult.message = it.second.message
        val data = it.second.data
        // A list or leftover raw string from BooleanDetailParser fails this check, so data stays
        // at the BaseResult default.
        if (data is Boolean) {
            mResult.data = data
        }
        return mResult
    }

}
