/*
 * Consumes a narrowed video-list result. A code of "1" sends the list, or null, to action. Any
 * other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.VideoItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 处理视频列表结果：成功时回调列表，否则做错误处理并回调errorAction
 */
class MainRespGetUserRecommendVideosInlined7(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<VideoItemBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<List<VideoItemBean>>) -> Unit {

    override fun invoke(result: BaseResult<List<VideoItemBean>>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and isShowState or
            // isOnlyLoading is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // Data that is not a list, including null, gives action a null instead of failing the
            // cast.
            if (result.data is MutableList<*>) {
                action?.invoke(result.data as MutableList<VideoItemBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction receives the whole result object, after errorHandle has run.
            errorAction?.invoke(result)
        }
    }
}
