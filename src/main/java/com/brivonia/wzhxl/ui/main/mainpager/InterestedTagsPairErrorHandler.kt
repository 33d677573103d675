/*
 * Handles a parsed (raw string, result) pair by passing only the result, together with the state,
 * loading and toast flags and the view, to PresenterUtils.errorHandle; the raw string is not used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class InterestedTagsPairErrorHandler(

    private val isShowState: Boolean,

    private val isOnlyLoading: Boolean,

    private val isToast: Boolean,

    private val mvpView: UpdateView?

) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    /**

     * Pair-Error处理器

     */

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {

        PresenterUtils.errorHandle(

            pair.second,

            isShowState,

            isOnlyLoading,

            isToast,

            mvpView

        )

    }

}
