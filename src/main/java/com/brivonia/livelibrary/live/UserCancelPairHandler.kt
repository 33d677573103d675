package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 取消互动信息处理
 * @param mvpView 显示加载状态的视图
 * @param isShowState 是否显示加载界面效果
 * @param isOnlyLoading 是否只显示加载
 * @param isToast   是否显示提示
 */
class UserCancelPairHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        // Every result goes to errorHandle, whatever its code. The raw text in first is not used.
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
