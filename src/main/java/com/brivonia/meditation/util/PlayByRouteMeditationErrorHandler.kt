package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.a_2

internal class PlayByRouteMeditationErrorHandler(private val mvpView: a_2?):Function1<Pair<String, BaseResult<Any>>, Unit> {
  override fun invoke(it: Pair<String, BaseResult<Any>>) {
    var mv = mvpView
    // With no view given, the top activity is used only while it is not finishing or destroyed and
    // is an a_2.
    if (mv == null) {
      val top = AppManager.topActivity()
      mv = if (top != null && !top.isFinishing && !top.isDestroyed) {
        if (top is a_2) {
          top
        } else {
          null
        }
      } else {
        null
      }
    }
    // mv may still be null here.
    PresenterUtils.errorHandle(it.second, mvView = mv)
  }
}
