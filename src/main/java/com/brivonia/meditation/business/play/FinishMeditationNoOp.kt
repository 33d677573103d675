package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult

/** No-op listener for the finish-meditation result. */
internal object FinishMeditationNoOp : Function1<BaseResult<String>, Unit> {
    /**
     * Ignores the result on purpose, for callers that need no reaction.
     */
    override fun invoke(it: BaseResult<String>) { }
}
