/*
 * Final step of the live-room chain. It opens the live page at url through ARouterUtil, whatever
 * the permission result. It passes the flag that isSingleLiveAndLan gives for the live info.
 */
package com.melrenia.des.base

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.isSingleLiveAndLan
import com.melrenia.des.widget.dialog.BasePopupWindow

class OpenLivePhonePermissionCallback(
    private val liveInfo: LiveinfoBean,
    private val url: String
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(success: Boolean, dialog: BasePopupWindow?) {
        val isSingleLiveAndLan = isSingleLiveAndLan(liveInfo)
        ARouterUtil.openLive(url, isSingleLiveAndLan)
    }
}
