package com.melrenia.des.base

import app.update.UpdateView

/**
 * What a screen holds of its presenter: the view it reports to, and the first load when the
 * screen shows.
 */
interface BasePresenter {
    val mvpView: UpdateView?

    fun load() {}
}

typealias MvpPresenter<V> = WanPresenter<V>

typealias MvpBasePresenter = WanPresenter<*>

typealias MvpView = UpdateView

typealias BaseView = UpdateView

/** The view of a screen that hosts web pages. */
interface H5ActivityView : UpdateView

/** The view of the video call screen. */
interface VideoView : UpdateView

class SamplePresenter(view: H5ActivityView) : WanPresenter<H5ActivityView>(view)
