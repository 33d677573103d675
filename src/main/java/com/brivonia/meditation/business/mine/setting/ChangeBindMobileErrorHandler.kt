/*
 * Adapts a parsed response pair to PresenterUtils.errorHandle, passing only the BaseResult half
 * with the display flags and view fixed at construction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ChangeBindMobileErrorHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?)
    : Function1<Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>>, Unit> {

    /**
     * The String first element of the pair is ignored; only it.second reaches the handler.
     */
    override fun invoke(it: Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>>) =
            PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)

}
