/*
 * Consumer that discards every live-list result; it holds no state and has no effect.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean

internal object MinePresenterGetUserOngoingLiveListResultIgnorer :
    Function1<BaseResult<List<LiveinfoBean>>, Unit> {
    override fun invoke(result: BaseResult<List<LiveinfoBean>>) {
    }
}
