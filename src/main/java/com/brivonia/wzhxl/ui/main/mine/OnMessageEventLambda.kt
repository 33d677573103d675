/*
 * A no-argument callback that does nothing when invoked.
 */
package com.brivonia.wzhxl.ui.main.mine

object OnMessageEventLambda : () -> Unit {


    override fun invoke(): Unit {
    }
}
