/*
 * Serves as a result callback that ignores every user-info result it receives.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal object EmptyLatestWechatUserAction : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
    }
}
