/*
 * Turns a user-info callback into a nickname callback and passes null when the bean is null.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.UserInfoBean

internal class LatestWechatUserNickname(private val onSuccess: ((String?) -> Unit)) :
    (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        onSuccess.invoke(bean?.nickname)
    }
}
