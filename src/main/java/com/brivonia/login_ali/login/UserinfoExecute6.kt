/*
 * Turns the parsed pair into a BaseResult typed for UserInfoBean by copying code and message. It
 * then passes the raw text and the new result to actionString when one is given.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

class UserinfoExecute6 (
        private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?
): Function1<Pair<String, BaseResult<Any>>, BaseResult<UserInfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val result = BaseResult<UserInfoBean>()
        result.code = it.second.code
        result.message = it.second.message
        // A list or a raw string in data fails this check, so data stays unset.
        if(it.second.data is UserInfoBean){
            result.data = it.second.data as UserInfoBean
        }
        if (actionString != null) {
            actionString.invoke(it.first, result)
        }
        return result
    }

}
