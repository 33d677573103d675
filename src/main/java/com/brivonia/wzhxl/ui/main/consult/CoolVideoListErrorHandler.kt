package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * downloadCoolVideo 中列表请求的错误处理：[mvpView] 为空时取栈顶 Activity 作为视图，
 * 再交给 `PresenterUtils.errorHandle`。
 */
class CoolVideoListErrorHandler(
    private val mvpView: UpdateView?,
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any?>>) {
        // The top Activity is used only if it implements UpdateView; otherwise view stays null.
        val view = mvpView ?: (AppManager.topActivity() as? UpdateView)
        PresenterUtils.errorHandle(it.second, false, false, false, view)
    }
}
