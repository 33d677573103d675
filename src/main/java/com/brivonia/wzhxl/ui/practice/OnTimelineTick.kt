/*
 * A singleton (Long) -> Unit callback whose invoke ignores its millis argument.
 */
package com.brivonia.wzhxl.ui.practice

object OnTimelineTick : (Long) -> Unit {
    override fun invoke(millis: Long) {

    }
}
