/*
 * Turns a keyed BaseResult with untyped data into a BaseResult of UserInfoBean, keeping its code
 * and message.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object UserinfoResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean?> {
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean?> {
        return BaseResult<UserInfoBean?>().also {
            it.code = p1.second.code
            it.message = p1.second.message
            val data = p1.second.data
            // Null data or data of any other type leaves the new result's data unset.
            if (data is UserInfoBean) {
                it.data = data
            }
        }
    }
}
