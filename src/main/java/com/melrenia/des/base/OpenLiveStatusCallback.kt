/*
 * Chooses what happens when a live room is opened, based on the live info's showStatus. Statuses 1
 * and 2 open it, 0 and 3 show a toast, and any other value, including a null bean, does nothing.
 * Opening runs on the UI thread. When isProfessWzhTalk is false, it goes straight to
 * ARouterUtil.openLive. Otherwise it first starts the audio, camera and phone permission chain,
 * which opens the room at its last step.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.isSingleLiveAndLan
import com.melrenia.des.common.arouter.ARouterUtil

class OpenLiveStatusCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val url: String
) : (LiveinfoBean?) -> Unit {
    override fun invoke(liveInfo: LiveinfoBean?) {
        if (liveInfo?.showStatus == 1 || liveInfo?.showStatus == 2) {
            fragment.hostActivity?.run {
                // runOnUiThread makes the navigation and the permission popups run on the main
                // thread, whichever thread calls invoke.
                runOnUiThread {
                    if (!isProfessWzhTalk()) {
                        val isSingleLiveAndLan = isSingleLiveAndLan(liveInfo)
                        ARouterUtil.openLive(url, isSingleLiveAndLan)
                    } else {
                        fragment.hostActivity?.run {
                            // The liveInfo!! passed below cannot throw, because showStatus being 1
                            // or 2 already proves liveInfo is non-null.
                            getAudioPermission(
                                context = this,
                                immediately = true,
                                message = "为确保直播连麦对谈声音顺畅，建议您同意并开启",
                                popupWindow = null,
                                isFail = true,
                                callback = OpenLiveAudioPermissionCallback(fragment, liveInfo!!, url)
                            )
                        }
                    }
                }
            }
        } else if (liveInfo?.showStatus == 0) {
            fragment.toast("直播暂未开始")
        } else if (liveInfo?.showStatus == 3) {
            fragment.toast("直播已结束")
        }
    }
}
