/*
 * Reacts to a permission result. When the boolean is true, it launches the Matisse picker for up
 * to nine images or videos through the activity's launcher. When it is false and
 * readWritePermissDenied holds, it shows a PermissionDialog whose click runs
 * PermissionDeniedCallback. The popup argument is unused.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.MyDefaultMediaFilter
import com.melrenia.des.utils.readWritePermissDenied
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.PermissionDialog

import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaType

class ImagePickCallback(val activity: BaseChatActivity):(Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        if (p1) {
            val matisse = Matisse(9, GlideImageEngine(), MediaType.ImageAndVideo, false, MyDefaultMediaFilter())
            activity.mediaPickerLauncher.launch(matisse)
        } else {
            if (readWritePermissDenied(activity)) {
                PermissionDialog(activity, 1, "您已设置禁止读/写文件权限，无法唤起相册，请重新授权", onClick = PermissionDeniedCallback(activity)).show()
            }
        }
    }
}
