/*
 * Maps the parser's (text, BaseResult<Any>) pair to a BaseResult<UserInfoBean>. It copies code and
 * message and keeps data only when it is a single UserInfoBean. The optional actionString receives
 * the first element and the new result before that result is returned.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

class WechatUserMapResult(val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
        override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
            val result = BaseResult<UserInfoBean>()
            result.code = it.second.code
            result.message = it.second.message

            // A list or raw-text payload from the parser fails this check and leaves data unset.
            if (it.second.data is UserInfoBean) {
                result.data = it.second.data as UserInfoBean
            }
            actionString?.invoke(it.first, result)
            return result
        }
    }
