/*
 * Exposes the dark-icon state's value as a lambda that snapshotFlow can observe.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State

internal class UseDarkIconsProvider(
    private val useDarkIcons: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = useDarkIcons.value
}
