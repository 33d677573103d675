/*
 * Wraps a lambda as a LiveData Observer. equals and hashCode use the wrapped function, so two
 * wrappers of the same lambda compare equal and removeObserver can match a different wrapper
 * instance.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function  //Function1等价于(T) -> Unit

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
