/*
 * Narrows a parsed pair to a user-info result by copying code and message, then hands the pair's
 * string and the new result to the optional callback before returning it.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

import callback.ResultCallback

class UserInfoToResult(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val result = BaseResult<UserInfoBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a single UserInfoBean, such as the parser's list or fallback text, is
        // not copied.
        if (data is UserInfoBean) {
            result.data = data
        }
        if (actionString != null) {
            actionString.invoke(it.first, result)
        }
        return result
    }

}
