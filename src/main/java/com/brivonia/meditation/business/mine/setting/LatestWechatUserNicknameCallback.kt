/*
 * Narrows a user-info callback to just the nickname, passing null to onSuccess when the bean is
 * null.
 */
package com.brivonia.meditation.business.mine.setting

internal class LatestWechatUserNicknameCallback(
        private val onSuccess: (String?) -> Unit,
) : (com.melrenia.des.common.model.UserInfoBean?) -> Unit {
    override fun invoke(bean: com.melrenia.des.common.model.UserInfoBean?) {
        onSuccess(bean?.nickname)
    }
}
