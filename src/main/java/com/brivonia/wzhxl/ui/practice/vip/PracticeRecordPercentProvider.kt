/*
 * Returns the current value of the State held in a Ref, throwing if the Ref is still empty.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class PracticeRecordPercentProvider(private val percent: Ref.ObjectRef<State<Float>>) : () -> Float {
    override fun invoke(): Float {
        return percent.element!!.value
    }
}
