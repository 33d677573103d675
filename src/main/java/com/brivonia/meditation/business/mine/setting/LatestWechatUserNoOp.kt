/*
 * Singleton function that accepts a user-info result and does nothing, for places needing a
 * callback.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object LatestWechatUserNoOp : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
        // no-op
    }
}
