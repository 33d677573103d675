package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import app.update.UpdateView

/**
 * 把解析结果交给 PresenterUtils.errorHandle 处理
 */
class AsyncErrorShowHandler(private val mvpView: UpdateView?) : (kotlin.Pair<String, BaseResult<Any>>) -> Unit {

    /**
     * With no view given, the top activity is used only if it is not finishing or destroyed and is
     * an UpdateView; otherwise view stays null.
     */
    override fun invoke(it: kotlin.Pair<String, BaseResult<Any>>) {

        //定义变量
        var view: UpdateView? = mvpView

        //空
        if (view == null) {
            //在这里找默认的
            val activity = AppManager.topActivity()
            //非finish状态
            if (null != activity && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                //强转
                view = activity
            }
        }

        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}
