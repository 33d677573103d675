/*
 * Converts the parser's untyped pair into a BaseResult<UserInfoBean>, copying code and message.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal class MinePresenterInitDataUserInfoMapper(private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?) :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<UserInfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        val result = BaseResult<UserInfoBean>()
        result.code = it.second.code
        result.message = it.second.message
        // List or raw-string data is dropped, so the new result's data stays unassigned.
        it.second.data.let { data ->
            if (data is UserInfoBean) {
                result.data = data
            }
        }
        // actionString receives the pair's first value and the typed result before the result is
        // returned.
        actionString?.invoke(it.first, result)
        return result
    }

}
