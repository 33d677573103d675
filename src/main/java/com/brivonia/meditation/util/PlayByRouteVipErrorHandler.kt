package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class PlayByRouteVipErrorHandler(private val mvpView: UpdateView?):Function1<Pair<String, BaseResult<Any>>, Unit> {
  override fun invoke(it: Pair<String, BaseResult<Any>>) {
    var view = mvpView
    // With no view given, the top activity is used only while it is still alive and is an UpdateView.
    if (view == null) {
      val top = AppManager.topActivity()
      view = if (top != null && !top.isFinishing && !top.isDestroyed) {
        if (top is UpdateView) {
          top
        } else {
          null
        }
      } else {
        null
      }
    }
    // view may still be null here.
    PresenterUtils.errorHandle(it.second, mvpView = view)
  }
}
