/*
 * Passes the parsed BaseResult and the display flags to PresenterUtils.errorHandle. The raw text
 * in the pair's first slot is not used here.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ResultHandler(private val isShowState: Boolean,
                    private val isOnlyLoading: Boolean,
                    private val isToast: Boolean,
                    private val mvpView: UpdateView?
): Function1<Pair<String, BaseResult<Any>>, Unit>{
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            isShowState, isOnlyLoading, isToast, mvpView
        )
    }

}
