/*
 * Wraps a no-argument callback as a user-info handler; the callback runs for any user value,
 * including null.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.model.UserInfoBean

internal class UnbindWechatSuccessHandler(private val onSuccess: () -> Unit) : (UserInfoBean?) -> Unit {
    override fun invoke(it: UserInfoBean?) {
        onSuccess.invoke()

    }

}
