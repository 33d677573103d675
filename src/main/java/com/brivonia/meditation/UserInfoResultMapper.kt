package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

/**
 * Maps the parsed pair of PresenterMain.userinfo to a typed BaseResult<UserInfoBean>.
 * Re-packages the raw pair into a typed BaseResult and invokes the extra string action.
 */
internal class UserInfoResultMapper(
    private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<UserInfoBean>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
        return BaseResult<UserInfoBean>().apply {
            code = it.second.code
            message = it.second.message
            val data = it.second.data
            // Data that is not a UserInfoBean, such as a list or raw string, leaves data null.
            if (data is UserInfoBean) {
                this.data = data
            }
            // actionString sees the raw JSON and the mapped result before it is returned
            // downstream.
            actionString?.invoke(it.first, this)
        }
    }
}
