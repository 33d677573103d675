/*
 * Wraps a success callback so the received user info, null included, is saved to UserInfoCache
 * before onSuccess gets it.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean

/** 获取用户信息成功后保存，并透传给调用方的成功回调。 */
internal class UserinfoSaveCallback(
        private val onSuccess: (UserInfoBean?) -> Unit
) : (UserInfoBean?) -> Unit {
    override fun invoke(data: UserInfoBean?) {
        UserInfoCache.saveUser(data)
        onSuccess(data)
    }
}
