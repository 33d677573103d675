/*
 * Second step after getCarmePermission. It always calls getPhonePermiss and passes the earlier
 * result p1 to ApplyCarmCallback, which applies only if that result was true.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.widget.dialog.BasePopupWindow

internal class ApplyPhoneCallback(
    private val activity: ULiveActivity,
    private val interactType: String,
    private val pop: BasePopupWindow
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        // p2 from the first permission call is passed on unchanged as the popup for this one.
        activity.getPhonePermiss(
            false,
            "开启后，在直播过程中持续为您优化网络环境，确保直播连麦顺利进行，建议您同意并开启",
            p2,
            callback = ApplyCarmCallback(p1, activity, interactType, pop)
        )
    }
}
