/*
 * Wraps a success lambda as a Function1 that passes the possibly null UserInfoBean through
 * unchanged.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.common.model.UserInfoBean

internal class LatestWechatUserCallback(private val onSuccess: (UserInfoBean?) -> Unit
) : Function1<UserInfoBean?, Unit> {

    override fun invoke(bean: UserInfoBean?) {
        onSuccess(bean)
    }
}
