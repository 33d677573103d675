package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import app.update.a_2

/**
 * 把解析结果交给 PresenterUtils.errorHandle 处理
 */
class AsyncListErrorShowHandler(private val mvpView: a_2?) : (kotlin.Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(it: kotlin.Pair<String, BaseResult<Any>>) {
        //定义变量
        var view: a_2? = mvpView

        //空
        if (null == view) {
            //在这里找默认的
            val activity = AppManager.topActivity()
            // The top activity is taken whenever it is an a_2, even if it is finishing or
            // destroyed.
            if (activity is a_2) {
                //强转
                view = activity
            }
        }

        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}
