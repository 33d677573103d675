/*
 * Error-code callback on the parser's (raw text, parsed result) pair that passes only the parsed
 * result, plus the display flags and view fixed at construction, to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 任务：判断服务器返回的错误码。
 */
class ChangeNameErrorHandle(val isShowState: Boolean,
                           val isOnlyLoading: Boolean,
                           val isToast: Boolean,
                           val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // pair.first, the raw text, is ignored.
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
