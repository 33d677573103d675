/*
 * Handles the first permission answer before entering a room. A refusal goes to permissError, and
 * a grant leads to a second prompt chosen by isMic. Both branches reuse the same popup, and each
 * chain ends in a callback that calls enterRoomFinily.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Lambda

internal class EnterRoomPermissionCallback(
    private val isMic: Boolean,
    private val liveView: LiveAndienceView,
) : Lambda<Unit>(2), Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(isOK: Boolean, pop: BasePopupWindow?) {
        if (isOK) {
            if (isMic) {
                // With mic, the phone permission is the only further prompt before
                // MicGrantedCallback enters the room.
                liveView.mLiveActivity?.getPhonePermiss(
                    true,
                    "开启后，在直播过程中持续为您优化网络环境，确保直播连麦顺利进行，建议您同意并开启",
                    pop,
                    callback = MicGrantedCallback(liveView)
                )
            } else {
                // Without mic, the camera is requested next, and the phone permission follows in
                // CameraPermissionCallback.
                liveView.mLiveActivity?.getCarmePermission(
                    false,
                    "为确保直播连麦画面正常获取，建议您同意并开启",
                    pop,
                    true,
                    CameraPermissionCallback(liveView)
                )
            }
        } else {
            liveView.permissError()
        }
    }
}
