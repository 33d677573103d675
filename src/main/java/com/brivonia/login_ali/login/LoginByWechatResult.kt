/*
 * Maps the parsed pair to a typed WeChat login result, and reports both the raw string and the new
 * result to an optional callback before returning it.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

/**
 * 转换获取的数据
 */
internal class LoginByWechatResult(
        private val actionString: ((result: String, base: BaseResult<UserInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
    /**
     * 转换获取的数据
     */
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val result = BaseResult<UserInfoBean>()
        result.code = it.second.code
        result.message = it.second.message

        // Data is copied only when it is a single UserInfoBean, so a list or raw string from the
        // parser leaves data unset.
        if (it.second.data is UserInfoBean) {
            result.data = it.second.data as UserInfoBean
        }
        // The callback runs after code, message and data are filled, so it sees the final typed
        // result.
        actionString?.invoke(it.first, result)

        return result
    }
}
