/*
 * Second step of opening a live room. After the audio permission succeeds, it asks for camera
 * permission on the host activity, reusing the same popup. It then chains to
 * OpenLiveCameraPermissionCallback with the same fragment, live info and url.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.widget.dialog.BasePopupWindow

class OpenLiveAudioPermissionCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val liveInfo: LiveinfoBean,
    private val url: String
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(success: Boolean, dialog: BasePopupWindow?) {
        // On failure nothing happens, so the live room is not opened along this path.
        if (success) {
            fragment.hostActivity?.run {
                getCarmePermission(
                    context = this,
                    immediately = true,
                    message = "为确保直播连麦画面正常获取，建议您同意并开启",
                    popupWindow = dialog,
                    isFail = true,
                    callback = OpenLiveCameraPermissionCallback(fragment, liveInfo, url)
                )
            }
        }
    }
}
