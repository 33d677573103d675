/*
 * Handles a failed video request by dismissing the loading view when isOnlyLoading is set, and
 * always showing a toast for the error.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * 视频列表请求出错时关闭加载并提示
 */
class MainRespGetUserRecommendVideosInlined9(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // Only isOnlyLoading decides the dismiss; the toast below always runs, with a fixed
        // message passed alongside e.
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        toastException(e, "\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
    }
}
