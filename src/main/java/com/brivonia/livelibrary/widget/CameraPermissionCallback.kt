/*
 * Runs after the camera prompt and requests the phone permission through the same popup.
 * CameraGrantedCallback then enters the room; isOK is not checked here.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Lambda

internal class CameraPermissionCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(2),
    Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(isOK: Boolean, pop: BasePopupWindow?) {
        liveView.mLiveActivity?.getPhonePermiss(
            true,
            "开启后，在直播过程中持续为您优化网络环境，确保直播连麦顺利进行，建议您同意并开启",
            pop,
            callback = CameraGrantedCallback(liveView)
        )
    }
}
