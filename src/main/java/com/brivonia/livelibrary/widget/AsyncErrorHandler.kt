/*
 * Hands a parsed error result to PresenterUtils.errorHandle, using the given view or, when that is
 * null, a foreground activity that is still alive and implements MvpView.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair
import kotlin.jvm.internal.Lambda
import com.melrenia.des.base.MvpView

internal class AsyncErrorHandler(
    private val mvpView: MvpView?,
) : Lambda<Unit>(1), (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {
        var mvp = mvpView
        if (mvp == null) {
            val topActivity = AppManager.topActivity()
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is MvpView) {
                mvp = topActivity
            }
        }

        // Only the BaseResult half of the pair is used; if no view qualifies, mvp is passed as
        // null.
        PresenterUtils.errorHandle(
            result.second,
            mvpView = mvp
        )

    }

}
