/*
 * Starts the interaction-apply chain when p1 is true. interactType picks one of two permission
 * paths, and the incoming popup p2 is passed along to each permission call.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.BasePopupWindow

internal class ApplyClickCallback(
    private val interactType: String,
    private val activity: ULiveActivity,
    private val pop: BasePopupWindow
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        // A false p1 ends the chain here, with no permission call and no application.
        if (p1) {
            // When interactType.toBooleanNonNull() is true, getCarmePermission runs first and
            // ApplyPhoneCallback then calls getPhonePermiss. Otherwise only getPhonePermiss runs.
            if (interactType.toBooleanNonNull()) {
                activity.getCarmePermission(
                    false,
                    "为确保直播连麦画面正常获取，建议您同意并开启",
                    p2,
                    true,
                    ApplyPhoneCallback(activity, interactType, pop)
                )
            } else {
                activity.getPhonePermiss(
                    false,
                    "开启后，在直播过程中持续为您优化网络环境，确保直播连麦顺利进行，建议您同意并开启",
                    p2,
                    callback = ApplyFallbackCallback(activity, interactType, pop)
                )
            }
        }
    }
}
