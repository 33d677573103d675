/*
 * Stores the permission result in shared Compose state, so composables that read hasPermission see
 * the new value.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState

private class PermissionResultCallback(
    private val hasPermission: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        hasPermission.value = isGranted
    }
}
