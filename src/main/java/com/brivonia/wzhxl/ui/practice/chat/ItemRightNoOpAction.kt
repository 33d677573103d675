/*
 * Do-nothing zero-argument callback; as an object, every use shares one instance.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal data object ItemRightNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
