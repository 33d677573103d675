package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import app.update.UpdateView

/**
 * 把解析结果交给 PresenterUtils.errorHandle 处理
 */
class AsyncListErrorShowHandler(private val mvpView: UpdateView?) : (kotlin.Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(it: kotlin.Pair<String, BaseResult<Any>>) {
        //定义变量
        var view: UpdateView? = mvpView

        //空
        if (null == view) {
            //在这里找默认的
            val activity = AppManager.topActivity()
            // The top activity is taken whenever it is an UpdateView, even if it is finishing or
            // destroyed.
            if (activity is UpdateView) {
                //强转
                view = activity
            }
        }

        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}
