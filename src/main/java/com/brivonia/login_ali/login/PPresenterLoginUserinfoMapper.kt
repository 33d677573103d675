/*
 * Converts a pair of a string and an untyped BaseResult into a BaseResult of UserInfoBean. It
 * copies code and message and keeps data only when it already is a UserInfoBean; otherwise data is
 * left unset.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

class PPresenterLoginUserinfoMapper(
    private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val resultData = BaseResult<UserInfoBean>()
        resultData.code = p1.second.code
        resultData.message = p1.second.message
        if (p1.second.data is UserInfoBean) {
            resultData.data = p1.second.data as UserInfoBean
        }
        // The optional callback sees the typed result, with the pair's string, before it is
        // returned.
        actionString?.invoke(p1.first, resultData)
        return resultData
    }
}
