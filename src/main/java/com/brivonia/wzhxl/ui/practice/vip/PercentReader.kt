/*
 * Returns the current float of the state held in a mutable reference, so replacing the referenced
 * state changes what later calls return.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class PercentReader(
    private val percent: Ref.ObjectRef<State<Float>>
) : Function0<Float> {
    override fun invoke(): Float {
        return (percent.element.value)
    }
}
