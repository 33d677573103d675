/*
 * Narrows a parsed pair to a BaseResult of UserInfoBean. Code and message are copied, and data is
 * set only when it already is a UserInfoBean; otherwise it keeps its default.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object LoginByTelUserInfoMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) = BaseResult<UserInfoBean>().apply {
        code = it.second.code
        message = it.second.message
        if (it.second.data is UserInfoBean) {
            data = it.second.data as UserInfoBean
        }
    }
}
