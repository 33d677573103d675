/*
 * Converts the loosely typed parser output into a result typed to UserInfoBean, copying code and
 * message and keeping data only when it is a bean.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import callback.ResultCallback

class LatestWechatUserResultMapper(
        private val actionString: ResultCallback?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        // 从Pair中取出数据并加载数据
        val baseResult = BaseResult<UserInfoBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // A list or raw string in data, both of which the parser can produce, is dropped and data
        // stays unset.
        if (it.second.data != null && it.second.data is UserInfoBean) {
            baseResult.data = it.second.data as UserInfoBean
        }
        // The optional callback receives the body string and the typed result before that result
        // is returned.
        if (actionString != null)
            actionString.invoke(it.first, baseResult)
        return baseResult
    }
}
