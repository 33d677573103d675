/*
 * Sends a parsed error result to PresenterUtils.errorHandle. It uses the given view or, when that
 * is null, the top activity if it is not finishing or destroyed and implements UpdateView;
 * otherwise it passes null.
 */
package com.brivonia.wzhxl.module_chat.play

import app.update.UpdateView

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class PraticeResultModelInitDataErrorHandler(val mvpView: UpdateView?): (Pair<String, BaseResult<Any>>) -> Unit{
    override fun invoke(p1: Pair<String, BaseResult<Any>>) {
        var view = mvpView
        if(view == null){
            val topActivity = AppManager.topActivity()
            if(topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is UpdateView){
                view = topActivity
            }
        }
        PresenterUtils.errorHandle(p1.second, mvpView = view)
    }
}
