/*
 * Adapts a plain (Any?) -> Unit lambda into a LiveData Observer whose equality and hash follow
 * that lambda, so two wrappers around the same function count as one observer.
 */
package com.brivonia.wzhxl.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; equality follows that function.
internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate must
        // equal this one's.
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
