/*
 * Third step of opening a live room. It asks for the phone permission through getPhonePermiss and
 * then chains to OpenLivePhonePermissionCallback with the live info and url.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.widget.dialog.BasePopupWindow

class OpenLiveCameraPermissionCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val liveInfo: LiveinfoBean,
    private val url: String
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(success: Boolean, dialog: BasePopupWindow?) {
        // The request runs whatever value success holds; only a null host activity stops the chain
        // here.
        fragment.hostActivity?.run {
            getPhonePermiss(
                immediately = false,
                message = "开启后，在直播过程中持续为您优化网络环境，确保直播连麦顺利进行，建议您同意并开启",
                callback = OpenLivePhonePermissionCallback(liveInfo, url)
            )
        }
    }
}
