/*
 * Adapts a success callback into a function object that forwards each UserInfoBean to it
 * unchanged.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.model.UserInfoBean

private class LatestWechatUserHandler(
    private val onSuccess: (UserInfoBean) -> Unit
) : (UserInfoBean) -> Unit {

    override fun invoke(data: UserInfoBean) {
        onSuccess(data)
    }
}
