package com.brivonia.wzhxl.ui.practice.vip

/**
 * Shared no-op callback for places that need an action but have nothing to do.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
