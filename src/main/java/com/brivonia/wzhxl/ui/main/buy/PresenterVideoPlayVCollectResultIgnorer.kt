/*
 * A shared callback that accepts a BaseResult and ignores it.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

object PresenterVideoPlayVCollectResultIgnorer : Function1<BaseResult<String>, Unit> {
    override fun invoke(p1: BaseResult<String>) {}
}
