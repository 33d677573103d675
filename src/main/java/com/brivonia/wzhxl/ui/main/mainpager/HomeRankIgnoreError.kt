/*
 * Discards any throwable passed to it, so rank-loading errors have no effect.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal object HomeRankIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
