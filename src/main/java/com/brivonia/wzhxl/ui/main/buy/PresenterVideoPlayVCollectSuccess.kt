/*
 * Forwards a string to an optional callback typed Any?; a null callback means nothing happens.
 */
package com.brivonia.wzhxl.ui.main.buy

internal class PresenterVideoPlayVCollectSuccess(private val onSuccess: Function1<Any?, Unit>?) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onSuccess?.invoke(p1)
    }
}
