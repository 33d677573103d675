/*
 * Throwable handler that passes the error, both loading flags, the view and the optional error
 * action to PresenterUtils.onError, so the shared error handling in that helper applies here.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class InterestedTagsErrorDispatcher(

    private val isShowState: Boolean,

    private val isOnlyLoading: Boolean,

    private val mvpView: UpdateView?,

    private val errorAction: Function1<Any?, Unit>?

) : Function1<Throwable, Unit> {

    /**

     * 错误处理处理器

     */

    override fun invoke(it: Throwable) {

        PresenterUtils.onError(

            it,

            isShowState,

            isOnlyLoading,

            mvpView,

            errorAction

        )

    }

}
