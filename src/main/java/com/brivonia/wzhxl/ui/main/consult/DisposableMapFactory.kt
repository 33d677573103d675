/*
 * Each invoke returns a new, empty, insertion-ordered map, so callers never share one instance.
 */
package com.brivonia.wzhxl.ui.main.consult

import io.reactivex.disposables.Disposable

/**
 * H5Fragment 中 disposableDpTrainS 的初始值：空的 LinkedHashMap。
 */
object DisposableMapFactory : () -> Map<Int, Disposable?> {
    override fun invoke(): Map<Int, Disposable?> = LinkedHashMap()
}
