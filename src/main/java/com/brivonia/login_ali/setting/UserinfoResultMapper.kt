/*
 * Narrows the parsed pair to BaseResult<UserInfoBean>, copying code and message. It passes the raw
 * string and the typed result to an optional ResultCallback before returning.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import callback.ResultCallback

/** 泛型数据映射，并回调。 */
internal class UserinfoResultMapper(
        private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        // Data is copied only when it is a single UserInfoBean, so a list or raw string leaves it
        // unset.
        val resultCallback = BaseResult<UserInfoBean>()
        resultCallback.code = it.second.code
        resultCallback.message = it.second.message
        (it.second.data as? UserInfoBean)?.let { data ->
            resultCallback.data = data
        }
        // The callback sees the result before the caller does.
        actionString?.invoke(it.first, resultCallback)
        return resultCallback
    }
}
