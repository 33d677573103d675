/*
 * Consumer that discards every user-info result; it holds no state and has no effect.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal object MinePresenterInitDataResultIgnorer :
    Function1<BaseResult<UserInfoBean>, Unit> {
    override fun invoke(result: BaseResult<UserInfoBean>) {
    }
}
