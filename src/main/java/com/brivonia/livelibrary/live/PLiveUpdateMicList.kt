/*
 * Takes an updated mic list, stores it on the live info, and updates the mic marker, icon and line
 * list only when the lecturer type reads as true.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.LiveImageResIds
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

internal class PLiveUpdateMicList(private val activity: PLiveActivity) :
    ((List<LiveInteractionBean>?) -> Unit) {
    override operator fun invoke(list: List<LiveInteractionBean>?) {
        // The list is stored before the check, so it is saved even when it is null or the lecturer
        // check fails.
        activity.getLiveInfo()?.liveInteractionBean = list
        val show = activity.getLiveInfo()?.liveLecturer?.lecturerType.toBooleanNonNull()
        if (show) {
            // A non-empty list means there are entries to show, so the marker is made visible.
            if (!list.isNullOrEmpty()) {
                // While applyPop is showing, the marker stays as it is.
                if (!activity.applyPop.isShowing)
                    activity.getBinding()?.micPointMark?.viewVisible()
            } else {
                // For a null or empty list, the mic icon is set to the contact image and the
                // marker is hidden.
                activity.getBinding()
                    ?.micPoint?.setImageResource(LiveImageResIds.ic_live_mic_contact)
                activity.getBinding()?.micPointMark?.viewGone()
            }
            // This runs for both empty and non-empty lists, and may pass null.
            activity.refreshLineList(list)
        }
    }
}
