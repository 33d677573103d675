package com.brivonia.wzhxl.ui.main

import io.reactivex.disposables.CompositeDisposable

/**
 * 功能：创建一个新的 CompositeDisposable
 */
class CompositeDisposableFactory : () -> CompositeDisposable {

    /**
     * Each call returns a new container, so disposing one never affects another.
     */
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
