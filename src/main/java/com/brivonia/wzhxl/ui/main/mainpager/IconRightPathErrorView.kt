/*
 * Hands the result half of a parsed pair to PresenterUtils.errorHandle and picks which view
 * receives it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.app.Activity
import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class IconRightPathErrorView(
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        var view = mvpView
        // When no view was supplied, the top activity is used if it implements UpdateView.
        // Otherwise errorHandle receives null.
        if (view == null) {
            val activity: Activity? = AppManager.topActivity()
            if (activity is UpdateView) {
                view = activity
            }
        }
        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}
