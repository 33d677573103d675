/*
 * Result callback that does nothing, for places that need one but want no reaction.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

/**
 * 任务：空操作的结果回调。
 */
object BindWechatNoop : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
    }
}
