/*
 * Error handler for a parsed (string, result) pair that first picks the view to show the error:
 * the given view, or else the top activity if it is neither finishing nor destroyed and is an
 * UpdateView, or else none. It then passes the result and that view to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

/**

 * 错误处理器

 */

class MainPageConfigErrorHandler(

    private val mvpView: UpdateView?

) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {

        // This local shadows the constructor field, so the call below uses the resolved view.
        val mvpView = if (mvpView != null) {

            mvpView

        } else {

            val topActivity = AppManager.topActivity()

            if (

                topActivity != null &&

                !topActivity.isFinishing &&

                !topActivity.isDestroyed &&

                topActivity is UpdateView

            ) {

                topActivity

            } else {

                null

            }

        }

        PresenterUtils.errorHandle(

            pair.second,

            mvpView = mvpView

        )

    }

}
