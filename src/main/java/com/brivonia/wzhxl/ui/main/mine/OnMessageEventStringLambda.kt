/*
 * A callback that takes a nullable string and ignores it.
 */
package com.brivonia.wzhxl.ui.main.mine

object OnMessageEventStringLambda : (String?) -> Unit {


    override fun invoke(s: String?): Unit {
    }
}
