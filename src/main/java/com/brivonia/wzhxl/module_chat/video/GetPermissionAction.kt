/*
 * Callable that applies the activity's permission status from the shared IntRef, read when
 * invoked.
 */
package com.brivonia.wzhxl.module_chat.video

import kotlin.jvm.internal.Ref

internal class GetPermissionAction(
    private val activity: VideoActivity,
    private val isPermission: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        activity.applyPermissionStatus(isPermission.element)
    }
}
