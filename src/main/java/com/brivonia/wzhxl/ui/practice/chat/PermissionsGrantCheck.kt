/*
 * Sets a Boolean state to whether the context holds every permission in the list.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

internal fun checkPermissionsGranted(
    permissions: List<String>,
    context: Context,
    state: MutableState<Boolean>,
) {
    // An empty list gives true, because all over no elements is true.
    val allGranted = permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    state.value = allGranted
}
