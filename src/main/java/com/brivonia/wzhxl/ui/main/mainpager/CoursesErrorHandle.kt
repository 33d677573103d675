/*
 * Adapts an error handler for course requests. Each throwable is passed, together with the stored
 * display flags, the view and the optional callback, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

private class CoursesErrorHandle(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val onError: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, onError)
    }
}
