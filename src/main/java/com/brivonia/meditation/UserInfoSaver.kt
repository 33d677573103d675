/*
 * Stores a fetched UserInfoBean. It first updates the push account binding with its userKey, then
 * saves the bean in UserInfoCache.
 */
package com.brivonia.meditation

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils

/** Callback of PresenterMain.userinfo that stores the fetched UserInfoBean. */
internal object UserInfoSaver : Function1<UserInfoBean, Unit> {
    override fun invoke(bean: UserInfoBean) {
        AliChannelUtils.updateAccountBinding(bean.userKey)
        UserInfoCache.saveUser(bean)
    }
}
