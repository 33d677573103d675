/*
 * Handles a permission request result for VideoActivity. When all permissions are granted, it
 * hands the popup to accessNoNecePermission with a lambda that applies the stored status
 * unchanged. Otherwise it stores 1 if the camera rationale should be shown, or 2 if not, and
 * applies that status at once.
 */
package com.brivonia.wzhxl.module_chat.video

import android.Manifest
import com.brivonia.wzhxl.module_chat.util.accessNoNecePermission
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class GetPermissionCallback(
    private val activity: VideoActivity,
    private val isPermission: Ref.IntRef
) : (Boolean, BasePopupWindow) -> Unit {
    override fun invoke(allGranted: Boolean, popup: BasePopupWindow) {
        if (allGranted) {
            activity.accessNoNecePermission(popup) {
                activity.applyPermissionStatus(isPermission.element)
            }
        } else {
            if(activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                isPermission.element = 1
            } else {
                isPermission.element = 2
            }
            activity.applyPermissionStatus(isPermission.element)
        }
    }
}
