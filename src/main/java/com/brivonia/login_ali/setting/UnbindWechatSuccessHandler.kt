package com.brivonia.login_ali.setting

import com.melrenia.des.common.model.UserInfoBean
import functions.NoArgAction

internal class UnbindWechatSuccessHandler(private val onSuccess: NoArgAction<Unit>) : (UserInfoBean?) -> Unit {
    /**
     * The user info is ignored, even when null; only the callback runs.
     */
    override fun invoke(it: UserInfoBean?) {
        onSuccess.invoke()

    }

}
