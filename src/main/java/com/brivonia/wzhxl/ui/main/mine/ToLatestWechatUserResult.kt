/*
 * Narrows a parsed (string, result) pair into a typed user-info result. Code and message are
 * always copied. Data is kept only when it is a single UserInfoBean, so a list or raw-text payload
 * leaves it unset.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal class ToLatestWechatUserResult(
    private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val userInfoBeanObj = BaseResult<UserInfoBean>()
        userInfoBeanObj.code = it.second.code
        userInfoBeanObj.message = it.second.message
        if (it.second.data is UserInfoBean) {
            userInfoBeanObj.data = it.second.data as UserInfoBean
        }
        // actionString sees the string half and the typed result before the result is passed on.
        actionString?.invoke(it.first, userInfoBeanObj)
        return userInfoBeanObj
    }
}
