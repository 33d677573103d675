/*
 * Hands the BaseResult half of each incoming pair, ignoring the string half, to
 * PresenterUtils.errorHandle with the presenter's mvpView.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class LiveConfigListErrorHandler(private val presenter: WanPresenter<*>):
    (Pair<String, BaseResult<Any>>) -> Unit by {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
